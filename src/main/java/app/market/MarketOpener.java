/*
 * Sends the user to the update URL of an AppVersionInfo through a view intent, pinned to
 * com.android.vending when that package is installed, and falls back to an ApkInstaller when the
 * activity cannot be started. Instances hold the info and source so the open can be passed around
 * as a Predicate2 whose call takes a Context; openMarket first fires the configured tracking
 * listener, if any, then delegates to the static open.
 */
package app.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.splash.Analytics;
import app.core2.Predicate2;
import app.core2.TrackingListener;
import app.pkginfo.AppVersionInfo;

import app.device2.PackageInfoUtil;

import app.install.ApkInstaller;

public class MarketOpener implements Predicate2 {
    public final AppVersionInfo info;
    public String source;

    public MarketOpener(AppVersionInfo info, String source) {
        this.info = info;
        this.source = source;
    }

    public static boolean open(Context context, AppVersionInfo info, String source) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(info.getUrl()));
        // A non-activity context, such as the application context, can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PackageInfoUtil.isPackageInstalled(context, "com.android.vending")) {
            i.setPackage("com.android.vending");
        }

        // Any exception from startActivity, such as no app handling the URL, falls through to the
        // installer; a successful start returns true without it.
        try {
            context.startActivity(i);
            return true;
        } catch (Exception ignored) {
        }

        // fallback
        ApkInstaller installer = new ApkInstaller(info, false, source);
        return installer.install(context);
    }

    @Override
    public boolean call(Object object) {
        // The cast is unchecked, so an argument that is not a Context throws ClassCastException.
        return openMarket((Context) object);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean openMarket(Context context) {
        TrackingListener uploader = Analytics.getInstance().getConfig().getTrackingListener();
        if (null != uploader) {
            uploader.track();
        }
        return open(context, info, source);
    }
}
