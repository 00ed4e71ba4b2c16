// Stand-in: the stats SDK's cache, of which the callers use only the name its preference files begin with.
package app.cache.core;

import app.cache8.AppContext;

public final class BlockCache {

    public static final class CacheEntry {

        // The app's own name, with which the SDK's preference files begin.
        public static String key() {
            return AppContext.getContext().getPackageName();
        }
    }
}
