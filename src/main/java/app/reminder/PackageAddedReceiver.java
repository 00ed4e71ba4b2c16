/*
 * Listens for package added and replaced broadcasts and, for an added package with a fresh stored
 * download record, sends one upgrade analytics event and may show the update screen. Nothing runs
 * until register is called with a context. save writes the info's adKey through Photo. onReceive
 * reads Photo entries keyed by the intent's full data string, passes them through four checks,
 * reports, and clears the record.
 */
package app.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.splash.Analytics;
import app.pkginfo.AppVersionInfo;
import app.download2.DownloadInfo;
import app.download2.Photo;

import app.cache8.AppContext;
import app.device2.PackageInfoUtil;

import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;

public class PackageAddedReceiver extends BroadcastReceiver {
    public static void register(Context context) {
        IntentFilter i = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        i.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so a filter without this data scheme would
        // never match them.
        i.addDataScheme("package");
        PackageAddedReceiver rec = new PackageAddedReceiver();
        context.registerReceiver(rec, i);
    }

    // Marks when the package's update was offered; onReceive reports an install within the hour after it.
    public static void save(Context context, AppVersionInfo info) {
        Photo.put(context, info.adKey);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // REPLACED broadcasts reach this receiver but take no branch; an update also delivers
        // ACTION_PACKAGE_ADDED, so updates are still handled here.
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            String pkgDataStr = intent.getDataString();
            // pkgDataStr keeps the scheme, e.g. package:com.example.app, and is the Photo key,
            // while pkgName strips it to com.example.app for PackageManager lookups.
            String pkgName = intent.getData() == null ? pkgDataStr : intent.getData().getSchemeSpecificPart();
            if (TextUtils.isEmpty(Photo.getString(context, pkgDataStr))) {
                return; // no download record for this package
            }

            int versionCode = Photo.getInt(context, pkgDataStr);
            if (versionCode == Integer.MIN_VALUE) {
                return; // no recorded version code
            }

            int installPackageVersion = PackageInfoUtil.getVersionCode(context, pkgName);
            if (installPackageVersion < versionCode) {
                return; // installed version is older than the recorded one
            }

            long downloaded = Photo.getLong(context, pkgDataStr);
            // Example: a record stored at 10:00 passes a broadcast at 10:59 but not one at 11:01,
            // because the gap then exceeds 3,600,000 ms.
            if (System.currentTimeMillis() - downloaded > 60 * 60 * 1000) {
                return; // record is older than one hour
            }

            NeptuneSender.send(67285109,
                    AnalyticsBundles.appInfo("user_upgrade",
                            AppContext.getChannel(),
                            context.getPackageManager().getInstallerPackageName(pkgName), 0L, installPackageVersion, pkgDataStr), false);

            DownloadInfo downloadInfo = Photo.load(context, pkgDataStr);
            // A version of -1 or lower skips building the update info, but the event above has
            // already been sent.
            if (downloadInfo.version > -1) {
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                    AppVersionInfo nativeInfo = new AppVersionInfo(downloadInfo, pi);
                    Analytics.getInstance().showUpdate(context, nativeInfo);
                } catch (Exception ignored) {
                }
            }
            // Reached even when the version check fails or showUpdate throws, since the catch
            // swallows errors; records rejected by the earlier checks stay in place.
            Photo.clear(context, pkgDataStr);
        }
    }
}
