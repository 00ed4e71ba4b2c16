/*
 * Opens a web page inside the app through deep link navigation. The shared Launcher instance takes
 * the "h5page" route, adds the URL and an optional title as query parameters, and passes the
 * resulting string to DeepLinkNavigation.
 */
package app.link;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.util.navigation.DeepLinkNavigation;

public final class RouteHelper {
    public static final Launcher INSTANCE;

    static {
        INSTANCE = new Launcher(null);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void openH5(Context context, String title, String url) {
            // A null, empty or whitespace-only URL returns without navigating.
            if (url == null || StringsKt.isBlank(url)) {
                return;
            }
            Uri.Builder builder = DeepLinkNavigation.Companion.resolve("h5page").buildUpon().appendQueryParameter("extra_url", url);
            // The title parameter is added only when the title is non-null and non-empty, so the
            // page can fall back to its own title.
            if (!TextUtils.isEmpty(title)) {
                builder.appendQueryParameter("extra_title", title);
            }
            // Mask 4 leaves the third argument at its default value
            DeepLinkNavigation.Companion.navigate$default(DeepLinkNavigation.Companion, builder.build().toString(), context, null, 4, null);
        }
    }

}
