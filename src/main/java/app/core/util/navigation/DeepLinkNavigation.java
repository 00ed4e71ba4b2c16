/*
 * Keeps one process-wide DeepLinkRouter in a volatile static field and routes URLs through it.
 * setRouter must run before navigate, resolve or open. Until then the field is null, and each of
 * those calls throws Kotlin's UninitializedPropertyAccessException. navigate passes the URL
 * through normalizeUrl before handing it to the router.
 */
package app.core.util.navigation;

import android.content.Context;
import android.net.Uri;

import app.link.DeepLinkRouter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkNavigation {

    public static final Companion Companion = new Companion(null);
    /**
     * Being volatile, a router stored by one thread is seen by every other thread that reads it,
     * without a lock.
     */
    public static volatile DeepLinkRouter router;

    public static final class Companion {
        public Companion() {
        }

        /**
         * This locks on the Companion, but the outer setRouter and getRouter take no lock.
         * Publication relies on the volatile write.
         */
        public final synchronized void setRouter(DeepLinkRouter router) {
            DeepLinkNavigation.setRouter(router);
        }

        /**
         * Only bit 4 of the mask is read, and it resets extra to null. The other bits and the
         * marker are ignored.
         */
        public static void navigate$default(Companion companion, String url, Context context, String extra, int mask, Object marker) {
            if ((mask & 4) != 0) {
                extra = null;
            }
            companion.navigate(url, context, extra);
        }

        public final Uri resolve(String url) {
            DeepLinkRouter deepLinkRouter = DeepLinkNavigation.getRouter();
            if (deepLinkRouter != null) {
                return deepLinkRouter.getPageUri(url);
            }
            // throwUninitializedPropertyAccessException always throws, so the throw null below is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
            throw null;
        }

        public final void navigate(String url, Context context, String extra) {
            DeepLinkRouter deepLinkRouter = DeepLinkNavigation.getRouter();
            if (deepLinkRouter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
            // The URL first goes through normalizeUrl, and the fixed -1 and false are passed to
            // the router's default-arguments helper.
            DeepLinkRouter.DeepLinkRouterDefaults.gotoDeepLink$default(deepLinkRouter, context, normalizeUrl(url), -1, extra, false, 16, null);
        }

        public final String normalizeUrl(String url) {
            // The URL is checked but returned unchanged.
            if (!StringsKt.isBlank(url) && StringsKt.contains((CharSequence) url, (CharSequence) "com.example.wallpaper", false)) {
            }
            return url;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The Kotlin pages' call: opens the deep link through the router as Companion.navigate does.
    public static final void open(String url, Context context, String extra) {
        Companion.navigate(url, context, extra);
    }

    public static final void setRouter(DeepLinkRouter deepLinkRouter) {
        router = deepLinkRouter;
    }

    /**
     * This returns null until setRouter has been called.
     */
    public static final DeepLinkRouter getRouter() {
        return router;
    }
}
