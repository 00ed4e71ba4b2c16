/*
 * Declares a router that maps a page name to a Uri and opens deep link URLs, with a static helper
 * that fills in omitted trailing arguments of gotoDeepLink.
 */
package app.link;

import android.content.Context;
import android.net.Uri;

public interface DeepLinkRouter {
    Uri getPageUri(String page);

    boolean gotoDeepLink(Context context, String url, int requestCode, String extra, boolean newTask);

    public final class DeepLinkRouterDefaults {
        // Each set bit of defaultsMask replaces the matching argument with its default value
        public static boolean gotoDeepLink$default(DeepLinkRouter router, Context context, String url, int requestCode, String extra, boolean newTask, int defaultsMask, Object marker) {
            // A non-null marker always throws, so callers pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gotoDeepLink");
            }
            // Bit 4 sets requestCode to -1, bit 8 sets extra to null and bit 16 sets newTask to
            // false; for example, mask 12 passes -1 and null but keeps the caller's newTask.
            return router.gotoDeepLink(context, url, (defaultsMask & 4) != 0 ? -1 : requestCode, (defaultsMask & 8) != 0 ? null : extra, (defaultsMask & 16) != 0 ? false : newTask);
        }
    }
}
