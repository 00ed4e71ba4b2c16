/*
 * Installs the downloaded APK for a version, but first sends the user through a guide screen when
 * guides are enabled and the version is not yet recorded, and shows an install toast after handing
 * the file to PackageInfoUtil.
 */
package app.image4;

import android.content.Context;

import java.io.File;

import app.toast.UpdateToasts;
import app.update.dialog.GuideLauncher;
import app.device2.PackageInfoUtil;
import app.pkginfo.AppVersionInfo;

public class ApkInstaller {

    public static boolean install(Context context, AppVersionInfo versionInfo) {
        return install(context, versionInfo, true);
    }

    public static boolean install(Context context, AppVersionInfo versionInfo, boolean showGuide) {
        File apkFile = ApkUtils.getApkFile(context, versionInfo);
        if (apkFile != null && apkFile.exists()) {
            boolean show = showGuide && GuideLauncher.canShowGuide(context);
            // The guide path returns false without recording or installing, so false means either
            // no file or a shown guide.
            if (show && !ActivityAttachListener.isRecorded(context, versionInfo)) {
                GuideLauncher.showGuide(context, versionInfo);
                return false;
            }

            ActivityAttachListener.record(context, versionInfo);

            PackageInfoUtil.installApk(context, apkFile);
            UpdateToasts.showInstallToast(context.getApplicationContext(), versionInfo);
            return true;
        }
        return false;
    }

}
