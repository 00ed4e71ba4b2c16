package app.ai.account;

import app.cache.manager.CacheManager;
import app.cache8.AppContext;

/** The signed-in state as the topic page asks it: a session record with a token. */
public final class AccountManager {
    public static final AccountManager INSTANCE = new AccountManager();

    public boolean isLoggedIn() {
        return CacheManager.isLoggedIn(AppContext.getContext());
    }
}
