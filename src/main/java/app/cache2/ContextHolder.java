/*
 * Static slot for the Context passed to CacheConfig.init; it holds null until then.
 */
package app.cache2;

import android.content.Context;

public class ContextHolder {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        ContextHolder.context = ctx;
    }
}
