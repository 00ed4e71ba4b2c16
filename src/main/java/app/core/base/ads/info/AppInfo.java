package app.core.base.ads.info;

import android.content.Context;

/**
 * The app's details as the ad SDKs are told them.
 */
public class AppInfo {
    public static String getName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
