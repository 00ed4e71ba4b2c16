// Stand-in: the stats SDK's defaults of its app description: the app's own package, no token, no secret.
package app.messaging.bridge.tracking;

import app.cache8.AppContext;
import app.warmup.AppInfo;

public final class Photo {

    public static String getPackageName(AppInfo info) {
        return AppContext.getContext().getPackageName();
    }

    public static String getToken(AppInfo info) {
        return "";
    }

    public static String getSecret(AppInfo info) {
        return "";
    }
}
