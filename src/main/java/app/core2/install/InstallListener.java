package app.core2.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import app.download2.DownloadInfo;
import app.download2.Photo;
import app.pkginfo.AppVersionInfo;

/**
 * The stored update record of a package with the package's installed state; null without a record.
 */
public final class InstallListener {

    public static Pair<AppVersionInfo, DownloadInfo> getInfo(Context context, String key) {
        if (TextUtils.isEmpty(Photo.getString(context, key))) {
            return null;
        }
        DownloadInfo info = Photo.load(context, key);
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(key, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return new Pair<>(new AppVersionInfo(info, packageInfo), info);
    }
}
