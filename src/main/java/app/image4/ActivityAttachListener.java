package app.image4;

import android.content.Context;

import app.pkginfo.AppVersionInfo;
import app.util4.PrefsUtils;

// Remembers the version whose install was started, so the permission guide shows once per version.
public final class ActivityAttachListener {

    public static boolean isRecorded(Context context, AppVersionInfo info) {
        return PrefsUtils.getInt(context, "install_" + info.packageName, -1) == info.versionCode;
    }

    public static void record(Context context, AppVersionInfo info) {
        PrefsUtils.putInt(context, "install_" + info.packageName, info.versionCode);
    }
}
