/*
 * Routes an update either straight to the package installer or, when the unknown-source guide
 * should appear, to the upgrade screen, which opens shortly afterwards on the main thread.
 */
package app.update.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.pkginfo.AppVersionInfo;
import app.reminder.UpgradeActivity;

@SuppressLint("LongLogTag")
public class GuideLauncher {
    public static boolean canShowGuide(Context context) {
        return !UnknownSourceChecker.isAllowed(context);
    }

    public static void showGuide(final Context context, final AppVersionInfo info) {
        if (!UnknownSourceChecker.shouldShowGuide(context)) {
            app.image4.ApkInstaller.install(context, info, false);
            return;
        }
        // Posting through the main looper lets this be called from any thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                UpgradeActivity.start(context, info);
            }
        }, 350);
    }
}
