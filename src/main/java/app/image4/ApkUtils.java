/*
 * Static helpers around downloaded APK files: reading an archive's signature, version code or
 * package name through the PackageManager, finding the file for an AppVersionInfo by its fileName
 * through DownloadTaskManager, and deciding whether a download is still needed. needsDownload
 * checks the configured download manager before it looks at the file on disk.
 */
package app.image4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.io.File;

import app.device2.PackageInfoUtil;
import app.cache.prefs.CacheStore;
import app.download2.AbstractDownloadManager;
import app.download2.DownloadTaskManager;
import app.download2.Photo;
import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;

public class ApkUtils {

    public static String getSignature(Context context, String apkPath) {
        PackageInfo packageArchiveInfo = null;
        try {
            packageArchiveInfo =
                    context.getPackageManager().getPackageArchiveInfo(apkPath,
                            PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
        }
        // Any exception from parsing is swallowed above, so an unreadable path and an archive
        // without info both give null.
        if (packageArchiveInfo != null) {
            return PackageInfoUtil.signatureOf(packageArchiveInfo.signatures);
        }
        return null;
    }

    public static int getVersionCode(Context context, String apkPath) {
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        // -1 marks an archive the PackageManager could not parse; exceptions are not caught here.
        if (packageInfo == null) {
            return -1;
        }
        return packageInfo.versionCode;
    }

    public static File getFileByName(Context context, String fileName) {
        return DownloadTaskManager.getInstance(context).getExistingFile(fileName);
    }

    @Nullable
    public static File getApkFile(Context context, AppVersionInfo versionInfo) {
        return getFileByName(context, versionInfo.fileName);
    }

    public static String getPackageName(Context context, String apkPath) {
        return PackageInfoUtil.readPackageName(context, apkPath);
    }

    public static boolean needsDownload(Context context, AppVersionInfo versionInfo) {
        AbstractDownloadManager manager = Analytics.getInstance().getConfig().getDownloadManager();
        if (manager != null) {
            // The download id is kept in CacheStore under a key derived from the file name, with
            // -1 meaning none recorded. A download still in progress means no new download is
            // needed.
            long id = CacheStore.getLong(context, Photo.key(versionInfo.fileName), "id", -1L);
            if (id >= 0 && manager.isDownloading(manager.queryDownloadStatus(context, id))) {
                return false;
            }
        }
        // Otherwise a download is needed unless DownloadTaskManager reports the file complete.
        return !DownloadTaskManager.getInstance(context).isDownloadComplete(versionInfo.fileName, getApkFile(context, versionInfo), false);
    }

    public static void deleteApk(Context context, AppVersionInfo versionInfo) {
        File file = getApkFile(context, versionInfo);
        if (file != null) {
            file.delete();
        }
    }

}
