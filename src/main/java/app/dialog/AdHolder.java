/*
 * Chooses which dialog implementation presents an update or promoted app, and wires its callbacks
 * to analytics events. create picks the class from the info's direct and forced-exit flags and
 * otherwise falls back to config-provided dialogs. bind classifies the target, then wraps the
 * caller's install and cancel predicates so each also sends a click event. show runs create, bind
 * and display in that order, and all events carry the dialog's creation time.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import sdk.core2.Photo;
import app.core2.Predicate2;
import app.download2.DownloadTaskManager;
import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;

import app.core.provider.ConfigProvider;
import app.update.dialog.UnknownSourceChecker;

import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;
import app.update.throttle.ShowLimiter;

public class AdHolder {

    /**
     * isBackup is inverted into dismissPrevious, so a backup dialog leaves any tracked dialog
     * showing, and tracking is always on for the built-in classes. For example, direct info with
     * isBackup false yields AdManager(true, true).
     */
    public static Photo create(Activity context, AppVersionInfo appVersionInfo, boolean isBackup) {
        Photo photo;
        if (appVersionInfo.isDirect()) {
            photo = new AdManager(!isBackup, true);
        } else if (appVersionInfo.isForceExit()) {
            photo = new ActivityAttachListener(!isBackup, true);
        } else {
            // Other cases ask the config, using getActivityPhoto for backups and getPhoto
            // otherwise. A null from either falls back to the built-in dialog.
            ConfigProvider config = Analytics.getInstance().getConfig();
            if (isBackup) {
                photo = config.getActivityPhoto(context, appVersionInfo);
            } else {
                photo = config.getPhoto(context, appVersionInfo);
            }
            if (photo == null) {
                photo = new ActivityAttachListener(!isBackup, true);
            }
        }
        return photo;
    }

    /**
     * Always builds as a backup, so an already shown tracked dialog stays open. bind must come
     * before show because the listeners that show attaches call the bound predicates.
     */
    public static Dialog show(Activity context, AppVersionInfo appVersionInfo, String source, final Predicate2<Context> onInstall, final Predicate2<Context> onCancel) {
        Photo create = create(context, appVersionInfo, true);
        bind(create, context, source, onInstall, onCancel, appVersionInfo);
        return create.show(context, appVersionInfo);
    }

    public static void bind(Photo photo, Context context, final String source, final Predicate2<Context> onInstall, final Predicate2<Context> onCancel, final AppVersionInfo appVersionInfo) {
        String target;
        String type;
        // Captured once, so every event sent by this binding carries the same dialog time.
        final long time = photo.getTime();
        final File file = DownloadTaskManager.getInstance(context).getExistingFile(appVersionInfo.adKey);
        // The checks run in this order, so an info matching several kinds is reported as the first
        // match. Link kinds always report path, while local, APK and unknown kinds prefer an
        // already downloaded file. For example, an APK whose file exists, with unknown sources
        // allowed at bind time, reports type install and the file's absolute path.
        if (appVersionInfo.isGooglePlay()) {
            target = appVersionInfo.path;
            type = "gp";
        } else if (appVersionInfo.isWebView()) {
            target = appVersionInfo.path;
            type = "webview";
        } else if (appVersionInfo.isDeepLink()) {
            target = appVersionInfo.path;
            type = "dp";
        } else if (appVersionInfo.isLocal() || appVersionInfo.isApk()) {
            type = UnknownSourceChecker.isAllowed(context) ? "install" : "non_install";
            target = file == null ? appVersionInfo.path : file.getAbsolutePath();
        } else {
            type = "unknown";
            target = file == null ? appVersionInfo.path : file.getAbsolutePath();
        }
        final String finalType = type;
        final String finalTarget = target;
        Predicate2<Context> installAction = new Predicate2<Context>() {
            @Override
            public boolean call(Context context) {
                // Passes the ad key to the download Photo store before the caller's install
                // predicate runs.
                app.download2.Photo.put(context, appVersionInfo.adKey);
                boolean result = onInstall.call(context);
                int resultFlag = result ? 1 : 0;
                // Only forced-exit prompts opened with source auto or pending count toward the
                // show limiter, and only once the install button is pressed.
                if (appVersionInfo.isForceExit() && ("auto".equals(source) || "pending".equals(source))) {
                    ShowLimiter.incCount(context, appVersionInfo);
                }
                // The flag is 1 when the caller's predicate returned true and 0 otherwise.
                NeptuneSender.send(67305333, AnalyticsBundles.click(time, source, finalType, "dialog", "install", resultFlag, finalTarget, appVersionInfo.checkStatus(context), appVersionInfo.adKey, appVersionInfo.versionCode), true);
                return result;
            }
        };
        // Built the same way as cancelAction, but it goes to setDismissAction, which
        // ActivityHolder does not store. With that base class, only the cancel path sends the
        // cancel event.
        Predicate2<Context> dismissAction = new Predicate2<Context>() {
            @Override
            public boolean call(Context context) {
                boolean result = onCancel.call(context);
                int resultFlag = result ? 1 : 0;
                NeptuneSender.send(67305333, AnalyticsBundles.click(time, source, finalType, "dialog", "cancel", resultFlag, finalTarget, appVersionInfo.checkStatus(context), appVersionInfo.adKey, appVersionInfo.versionCode), true);
                return result;
            }
        };
        Predicate2<Context> cancelAction = new Predicate2<Context>() {
            @Override
            public boolean call(Context context) {
                boolean result = onCancel.call(context);
                int resultFlag = result ? 1 : 0;
                NeptuneSender.send(67305333, AnalyticsBundles.click(time, source, finalType, "dialog", "cancel", resultFlag, finalTarget, appVersionInfo.checkStatus(context), appVersionInfo.adKey, appVersionInfo.versionCode), true);
                return result;
            }
        };
        photo.setClickAction(installAction);
        photo.setCancelAction(cancelAction);
        photo.setDismissAction(dismissAction);
        // Sends the show event and always returns true, whatever the context.
        photo.setShowAction(new Predicate2<Context>() {
            @Override
            public boolean call(Context context) {
                NeptuneSender.send(67305333, AnalyticsBundles.show(time, source, "dialog"), true);
                return true;
            }
        });
    }
}
