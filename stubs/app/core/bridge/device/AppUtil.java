// Stand-in: the stats SDK's read of the app's own version code.
package app.core.bridge.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
