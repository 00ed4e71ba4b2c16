/*
 * Posts each update notification to the UI thread and first offers it to a hook on the Analytics
 * config; only when that hook returns false does the default toast appear. Every posting method
 * swaps the caller's context for the application context, which the deferred callable captures
 * instead. showToast is the plain fallback used by three of the four posting methods.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

import updater.core2.AiHistoryFragment;
import app.splash.Analytics;
import app.util4.ThreadUtils;
import app.pkginfo.AppVersionInfo;

public class UpdateToasts {
    public static void manualCheckUpdate(final Context context, final AppVersionInfo appVersionInfo) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUi(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // A true return means the hook handled the case itself, so the generic no-update
                // message is skipped.
                if (!Analytics.getInstance().getConfig().tryUpdateToast(appContext, appVersionInfo)) {
                    UpdateToasts.showToast(appContext, appContext.getString(AiHistoryFragment.app_update_manual_check_no_update_toast));
                }
                return null;
            }
        });
    }

    public static void showInstallToast(final Context context, final AppVersionInfo appVersionInfo) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUi(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (!Analytics.getInstance().getConfig().tryInstallToast(appContext, appVersionInfo)) {
                    // Falls back to the custom InstallToast layout rather than a plain text toast,
                    // so any earlier toast shown through BaseToastPresenter is cancelled first.
                    new InstallToast().show(appContext, appVersionInfo);
                }
                return null;
            }
        });
    }

    public static void manualCheckSj(final Context context) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUi(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (!Analytics.getInstance().getConfig().tryManualSj(appContext)) {
                    UpdateToasts.showToast(appContext, appContext.getString(AiHistoryFragment.nox_manual_check_sj_toast));
                }
                return null;
            }
        });
    }

    /**
     * Shows at once on the calling thread with no posting; the other methods call it from inside
     * runOnUi.
     */
    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public static void startDownloadToast(final Context context, final AppVersionInfo appVersionInfo) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUi(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Same pattern: the start-download message shows only when tryStartDownload
                // returns false.
                if (!Analytics.getInstance().getConfig().tryStartDownload(appContext, appVersionInfo)) {
                    UpdateToasts.showToast(appContext, appContext.getString(AiHistoryFragment.nox_start_download_toast));
                }
                return null;
            }
        });
    }
}
