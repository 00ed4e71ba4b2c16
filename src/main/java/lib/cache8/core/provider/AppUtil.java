package lib.cache8.core.provider;

import android.content.Context;

import app.download2.Photo;

// The app's install facts the update module reports.
public final class AppUtil {

    // When the package's update was downloaded (-1 without a record), as PackageAddedReceiver reads it.
    public static long getTimestamp(Context context, String pkg) {
        return Photo.getLong(context, pkg);
    }

    // The store that installed this app.
    public static String getSource(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
