/*
 * Exposes CacheEntry.key, which PrefsHelper uses to build its file name.
 */
package app.util3;

import app.cache.core.BlockCache.CacheEntry;

public class CacheKeyProvider {

    public static String key() {
        return CacheEntry.key();
    }
}
