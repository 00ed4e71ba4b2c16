/*
 * Looks up an installed app's display label and icon through PackageManager, falling back instead
 * of throwing when the package cannot be resolved.
 */
package app.util4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.pkginfo.AppVersionInfo;

public class AppInfo {

    /**
     * A non-empty label already in info wins. Otherwise the system label is used, and if the
     * lookup fails, for instance because the package is not installed, the package name is
     * returned. info must be non-null.
     */
    public static CharSequence getLabel(Context context, String packageName, AppVersionInfo info) {
        if (!TextUtils.isEmpty(info.label)) {
            return info.label;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel 	(appInfo);
        } catch (Exception e) {
            return packageName;
        }
    }

    /**
     * Returns null when the package cannot be found or the lookup throws.
     */
    public
    @Nullable
    static Drawable getIcon(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }
}
