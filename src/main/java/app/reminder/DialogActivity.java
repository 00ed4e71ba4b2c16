/*
 * Shows an app-update dialog in its own activity and runs the action the user picks. launch gates
 * automatic requests, checks the config and a 60-second debounce, packs the config and source into
 * an intent, and stores the two dialog actions in static fields. When the activity starts, it
 * rebuilds the config from that intent. show() then fills in any missing action with a default and
 * displays the dialog through AdHolder. Dismissing the dialog finishes the activity 300 ms later
 * through FinishHandler, and onDestroy clears the static actions.
 */
package app.reminder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;


import java.lang.ref.WeakReference;

import app.action.UrlAction;
import app.core.provider.ConfigProvider;
import app.core2.Predicate2;
import app.dialog.AdHolder;
import app.install.ApkInstaller;
import app.market.MarketOpener;
import app.market.UpgradeUtil;
import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;
import app.update.throttle.ShowLimiter;

public class DialogActivity extends Activity {
    /**
     * Static so that launch can hand the actions to the activity instance it starts; null means
     * show() picks a default and stores it here too.
     */
    public static Predicate2<Context> secondaryAction;
    public static Predicate2<Context> primaryAction;

    /**
     * Holds the route tag set by show() and by the default primary actions: "web", "gp", "dp" or
     * "apk".
     */
    public static String lastSource;

    public AppVersionInfo config;
    public Dialog dialog;
    public FinishHandler finishHandler;
    /**
     * Time in milliseconds of the last automatic launch that got past the gate; manual launches
     * neither read nor update it.
     */
    public static long lastLaunchTime;

    public static void setSource(String source) {
        lastSource = source;
    }

    public static String getSource() {
        return lastSource;
    }

    public static void start(Context context, @NonNull AppVersionInfo config, String source) {
        launch(context, config, source, null, null);
    }

    /**
     * Synchronized on the class so that the debounce check, the timestamp update and the static
     * action assignment happen as one step when launch is called concurrently.
     */
    public static synchronized void launch(Context context, @NonNull AppVersionInfo config, String source,
                                           Predicate2<Context> primaryAction, Predicate2<Context> secondaryAction) {

        // 自动触发：防抖、强更与可用性
        if (!"manual".equals(source)) {
            boolean isAvailable;
            if (config.isForced()) {
                isAvailable = true;
            } else {
                ConfigProvider provider = Analytics.getInstance().getConfig();
                isAvailable = provider.isAllowed(context);
            }

            if (!isAvailable) return;

            // 防抖动
            long now = System.currentTimeMillis();
            // A negative interval, as when the clock moved back, is not debounced. Example: with
            // the last launch at 1,000,000 and now at 1,030,000, the interval is 30,000 and the
            // call returns; at 1,061,000 it is 61,000, so the call goes ahead.
            long interval = now - lastLaunchTime;
            if (interval >= 0L && interval <= 60000L) {
                // 60秒内不重复弹出
                return;
            }
            // The timestamp is stamped only after both checks pass, so a refused call does not
            // start a new 60-second window.
            lastLaunchTime = now;
        }

        Intent intent = new Intent();
        intent.setClass(context, DialogActivity.class);
        // onCreate and onNewIntent rebuild the config from these extras with
        // AppVersionInfo.fromIntent.
        config.writeTo(intent);
        intent.putExtra("extra_source", source);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        // The actions are set before startActivity so that show() in the target instance sees
        // them.
        DialogActivity.primaryAction = primaryAction;
        DialogActivity.secondaryAction = secondaryAction;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppVersionInfo appVersionInformation = AppVersionInfo.fromIntent(getIntent());
        this.config = appVersionInformation;
        // The handler must exist before show() runs, because the dismiss listener looks it up to
        // schedule the finish.
        this.finishHandler = new FinishHandler(this);
        this.show();
    }

    @Override
    public void onDestroy() {
        // show() also stores its default actions in these fields, so clearing them makes the next
        // launch choose fresh defaults.
        DialogActivity.primaryAction = null;
        DialogActivity.secondaryAction = null;

        super.onDestroy();
        if (this.finishHandler != null) {
            // Drops a pending delayed finish (what 0) posted by the dismiss listener.
            this.finishHandler.removeMessages(0);
            this.finishHandler = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            AppVersionInfo appVersionInformation = AppVersionInfo.fromIntent(intent);
            // If the new intent does not decode, the current config and dialog stay as they are.
            if (appVersionInformation != null) {
                this.config = appVersionInformation;
                this.show();
            }
        }
    }

    public final void show() {
        AppVersionInfo config = this.config;
        // The primary action is chosen only when none is set. If an upgrade applies, a non-empty
        // banner URL plus an install from the market gives UrlAction ("web"); otherwise it is
        // MarketOpener ("gp"). Without an upgrade, the choice is a direct download with an APK
        // fallback, or ApkInstaller directly ("apk").
        if (primaryAction == null) {
            String source = getIntent().getStringExtra("extra_source");
            if (UpgradeUtil.shouldUpgrade(this, config)) {
                // 尽量用WEB打开
                ConfigProvider provider = Analytics.getInstance().getConfig();
                String url = provider.getBannerUrl();
                if (!TextUtils.isEmpty(url) && UpgradeUtil.isFromMarket(DialogActivity.this)) {
                    primaryAction = new UrlAction(url, config, source);
                    setSource("web");
                } else {
                    primaryAction = new MarketOpener(config, source);
                    setSource("gp");
                }
            } else {
                if (config != null && config.hasDirectDownload()) {
                    primaryAction = new Predicate2<Context>() {
                        @Override
                        public boolean call(Context ctx) {
                            // The action tries a direct download first. If that returns false, it
                            // installs through ApkInstaller, and the tag ends up as "apk". It
                            // always returns true.
                            boolean directed = Analytics.getInstance().getConfig().tryDirectDownload(ctx, config);
                            setSource("dp");
                            if (!directed) {
                                new ApkInstaller(config, false, source).install(ctx);
                                setSource("apk");
                            }
                            return true;
                        }
                    };
                } else {
                    primaryAction = new ApkInstaller(config, true, source);
                    setSource("apk");
                }
            }
        }

        if (this.dialog != null && this.dialog.isShowing()) {
            // The listener is detached first so that dismissing the old dialog does not schedule a
            // finish while a replacement is being shown.
            dialog.setOnDismissListener(null);
            this.dialog.dismiss();
        }

        if (secondaryAction == null) {
            secondaryAction = new Predicate2<Context>() {
                @Override
                public boolean call(Context who) {
                    // The default secondary action increments the ShowLimiter count for the
                    // activity's current config.
                    ShowLimiter.incCount(who, DialogActivity.getConfig(DialogActivity.this));
                    return true;
                }
            };
        }

        String source = getIntent().getStringExtra("extra_source");
        this.dialog = AdHolder.show(this, this.config, source, primaryAction, secondaryAction);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The handler is null after onDestroy, so a dismiss that arrives late does
                // nothing.
                if (DialogActivity.getFinishHandler(DialogActivity.this) != null) {
                    DialogActivity.getFinishHandler(DialogActivity.this).sendEmptyMessageDelayed(0, 300L);
                }
            }
        });

        // Only non-forced configs are recorded as shown.
        if (config != null && !config.isForced()) {
            ShowLimiter.markLastShown(this, config);
        }
    }

    public static AppVersionInfo getConfig(DialogActivity activity) {
        return activity.config;
    }

    public static FinishHandler getFinishHandler(DialogActivity activity) {
        return activity.finishHandler;
    }

    /**
     * The handler holds the activity weakly, so a queued delayed message does not keep the
     * activity reachable.
     */
    public static class FinishHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public FinishHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = this.activityRef.get();
            if (activity != null) {
                // Activity.isDestroyed exists only from API 17; older versions fall back to
                // isFinishing.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (!activity.isDestroyed()) {
                        activity.finish();
                    }
                } else {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
    }
}
