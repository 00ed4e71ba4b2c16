package app.update.dialog;

import android.content.Context;
import android.os.Build;

// Whether this app may install APKs (the "install unknown apps" permission from Android 8).
public final class UnknownSourceChecker {

    public static boolean isAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    // The guide to that permission is worth showing only while it is missing.
    public static boolean shouldShowGuide(Context context) {
        return !isAllowed(context);
    }
}
