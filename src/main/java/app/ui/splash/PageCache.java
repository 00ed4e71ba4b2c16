package app.ui.splash;

import app.cache.manager.CacheManager;

// The session the splash asks whether an account is signed in: the account store of CacheManager.
public final class PageCache {
    public static final CacheManager session = new CacheManager();
}
