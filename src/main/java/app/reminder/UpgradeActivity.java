/*
 * Shows a full-width unknown-source guide dialog for the AppVersionInfo carried in the intent,
 * then polls until installing is allowed and starts the APK install. start packs the info into the
 * intent and onCreate reads it back. Dismissing the dialog finishes the activity and queues
 * message 1 with 30 tries. The handler retries once a second until UnknownSourceChecker allows it
 * and ActivityTracker reports a live activity, or until the tries run out.
 */
package app.reminder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;

import androidx.annotation.Nullable;


import app.update.dialog.UnknownSourceGuideDialog;
import app.image4.AnalyticsBundles;
import app.image4.ApkInstaller;
import app.image4.NeptuneSender;
import app.cache8.AppContext;
import app.pkginfo.AppVersionInfo;
import app.calendar.ActivityTracker;
import app.update.dialog.UnknownSourceChecker;

public class UpgradeActivity extends Activity {
    /**
     * Opens UpgradeActivity with the version info attached, so the receiving screen can read it back
     * through AppVersionInfo.fromIntent.
     */
    public static void start(Context context, AppVersionInfo info) {
        Intent i = new Intent();
        i.setClass(context, UpgradeActivity.class);
        // A non-activity context has no task to join, so startActivity needs NEW_TASK there.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        info.writeTo(i);
        context.startActivity(i);
    }

    public AppVersionInfo info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With no intent, info stays null; the handler then skips the install once the checks
        // pass, but polling still stops.
        if (intent != null) {
            info = AppVersionInfo.fromIntent(intent);
        }

        UnknownSourceGuideDialog dialog = new UnknownSourceGuideDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
                // An arg1 of 30 gives 30 checks: the first runs at once, each failure reschedules
                // with one less, and the check holding 1 stops, so polling lasts about 29 seconds.
                // It keeps running after finish(), and the install uses AppContext's context
                // rather than this finished activity.
                handler.sendMessage(handler.obtainMessage(1, 30, 0));
            }
        });
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = d.getWidth(); // 宽度设置为全屏

            dialogWindow.setAttributes(lp);
        }
    }

    // what == 1: checks once a second whether the install can start; arg1 holds the remaining tries
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    boolean canUpgrade = UnknownSourceChecker.isAllowed(UpgradeActivity.this);
                    // Both conditions must hold in the same check; a success runs the install and
                    // does not reschedule, so polling ends.
                    if (ActivityTracker.hasLiveActivity() && canUpgrade) {
                        if (info != null) {
                            ApkInstaller.install(AppContext.getContext(), info, false);
                            NeptuneSender.send(67305333, AnalyticsBundles.actionPair("guide_ni_succ", info.packageName), true);
                        }
                    } else {
                        // When the check fails, the try count drops by one, and a message carrying
                        // 1 ends the loop without another post.
                        int remain = msg.arg1 - 1;
                        if (remain > 0) {
                            handler.sendMessageDelayed(handler.obtainMessage(1, remain, 0), 1000L);
                        }
                    }
                    break;
                }
            }
        }
    };
}
