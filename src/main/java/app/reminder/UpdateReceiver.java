/*
 * Listens for three app-internal broadcasts: update deployed, main activity started and download
 * succeeded. It routes each to update handling. register deletes the "adr" file (when AppContext
 * is enabled) and registers a fresh receiver. onReceive serialises handling through a FileLocker
 * named "adr" in the files directory, then calls handleIntent. For a deployment of this app's
 * package, handleIntent refreshes tracking in the background, checks that the update info is
 * ready, preloads images and, for "auto" requests, reports to the splash and notification
 * launchers. A main-activity start registers the same two launchers with tag "pending" and retries
 * pending downloads.
 */
package app.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.util.concurrent.Callable;

import app.cache8.AppContext;
import app.core.provider.ConfigProvider;
import app.core2.ImageLoader;
import app.core2.TrackingListener;
import app.download2.AbstractDownloadManager;
import app.download2.DownloadTaskManager;
import app.image4.AnalyticsBundles;
import app.image4.FileLocker;
import app.image4.NeptuneSender;
import app.core2.install.InstallListener;
import app.pkginfo.AppVersionInfo;
import app.calendar.ActivityTracker;
import app.splash.Analytics;
import app.splash.NotificationIconLoader;
import app.splash.ShortcutRefresher;
import app.splash.SplashLauncher;

public class UpdateReceiver extends BroadcastReceiver {

    public Handler mainHandler;

    /**
     * Each call registers a new receiver instance, so calling it twice makes each broadcast be
     * handled twice.
     */
    public static void register(Context context) {
        if (AppContext.isEnabled()) {
            // This is the same name that onReceive passes to FileLocker, and it is removed before
            // any broadcast is handled.
            File file = new File(context.getFilesDir(), "adr");
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("org.neptune.act.APUP");
        filter.addAction("org.neptune.act.mainactivity.start");
        // The download-success action string is built from the package name, so it is specific to
        // this app.
        filter.addAction(AbstractDownloadManager.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()));
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 an export flag can be given; RECEIVER_NOT_EXPORTED keeps broadcasts from
            // other apps out.
            context.registerReceiver(new UpdateReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new UpdateReceiver(), filter);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) return;
        final String action = intent.getAction();
        if (action == null) return;
        // Repeats the filter's three actions, so any other action that reaches the receiver is
        // ignored.
        if ("org.neptune.act.APUP".equals(action)
                || "org.neptune.act.mainactivity.start".equals(action)
                || AbstractDownloadManager.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()).equals(action)) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());

            final File dir = context.getFilesDir();
            if (dir == null) return;

            // 加锁
            FileLocker lock = new FileLocker(context, dir.getAbsolutePath(), "adr");
            // If the lock is held elsewhere, the broadcast is dropped rather than queued.
            if (!lock.tryLock()) {
                lock.release();
                return;
            }
            // handleIntent runs synchronously under the lock, but the background task it may start
            // finishes after the lock is closed.
            handleIntent(context, intent);
            lock.close();
        }
    }

    /**
     * Starts three separate loads: icon, banner and screenshot. Each reports success as 1 and
     * failure as 0 for its URL. If the provider has no ImageLoader, nothing is loaded or reported.
     */
    public static void loadImages(final Context context, final AppVersionInfo config) {
        Analytics analytics = Analytics.getInstance();
        ConfigProvider configProvider = analytics.getConfig();
        final ImageLoader loader = configProvider.getImageLoader();
        if (loader != null) {
            loader.load(context, config.iconUrl, new ImageLoader.ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    NeptuneSender.send(67305333, AnalyticsBundles.imagePreload(-1, config.iconUrl, 1), 1);
                }

                @Override
                public void onFailure(String err) {
                    NeptuneSender.send(67305333, AnalyticsBundles.imagePreload(-1, config.iconUrl, 0), 1);
                }
            });
            loader.load(context, config.bannerUrl, new ImageLoader.ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    NeptuneSender.send(67305333, AnalyticsBundles.imagePreload(-1, config.bannerUrl, 1), 1);
                }

                @Override
                public void onFailure(String err) {
                    NeptuneSender.send(67305333, AnalyticsBundles.imagePreload(-1, config.bannerUrl, 0), 1);
                }
            });
            loader.load(context, config.screenshotUrl, new ImageLoader.ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    NeptuneSender.send(67305333, AnalyticsBundles.imagePreload(-1, config.screenshotUrl, 1), 1);
                }

                @Override
                public void onFailure(String err) {
                    NeptuneSender.send(67305333, AnalyticsBundles.imagePreload(-1, config.screenshotUrl, 0), 1);
                }
            });
        }
    }

    public final void handleIntent(final Context context, final Intent intent) {
        // 收到部署的消息
        Analytics analytics = Analytics.getInstance();
        ConfigProvider configProvider = analytics.getConfig();
        boolean isEnabled = AppContext.isEnabled();

        final String packageName = context.getPackageName();
        if ("org.neptune.act.APUP".equals(intent.getAction())) {
            // action - 收到部署的消息了
            String pkg = intent.getStringExtra("pkg");
            // A deployment broadcast naming another package, or no package, is ignored.
            if (!packageName.equals(pkg)) return;

            if (isEnabled) {
                final TrackingListener listener = configProvider.getTrackingListener();
                if (listener != null) {
                    // Loads this package's install info off the main thread, casts pair.first to
                    // AppVersionInfo and passes it to EmptyLoader. Bolts continueWith runs even
                    // when that task fails, so listener.track() is called on the UI thread either
                    // way.
                    Task.callInBackground(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // 加载数据
                            Pair pair = InstallListener.getInfo(context, packageName);

                            // 加载配置
                            AppVersionInfo config = (AppVersionInfo) pair.first;
                            new ShortcutRefresher.EmptyLoader(context).load(config);
                            return null;
                        }
                    }).continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            listener.track();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }

            // 判断可用性
            AppVersionInfo info = analytics.getUpdateInfo(context, pkg);
            // A missing or not-ready update stops handling here, before any image preload or
            // launcher report.
            boolean isReady = info != null && info.isReady();
            if (!isReady) return;

            // 加载图片
            if (!info.isDownloaded()) {
                this.loadImages(context, info);
            }

            String requestType = intent.getStringExtra("REQUEST_TYPE");
            // Only "auto" requests reach the launchers. The splash launcher reports only if the
            // update is urgent or an activity is live; the notification-icon loader always
            // reports.
            if ("auto".equals(requestType)) {
                // 开屏打开
                if (info.isUrgent() || ActivityTracker.hasLiveActivity()) {
                    new SplashLauncher(context, requestType).report(info);
                }

                new NotificationIconLoader(context, requestType).report(info);
            }
        } else if ("org.neptune.act.mainactivity.start".equals(intent.getAction())) {
            // 主页面启动：注册回调
            analytics.checkIfUpdateAvailable(context, packageName, new SplashLauncher(context, "pending"));
            // Both checks pass the tag "pending"; afterwards any pending download tasks are
            // retried.
            analytics.checkIfUpdateAvailable(context, packageName, new NotificationIconLoader(context, "pending"));

            // 有下载任务么？
            DownloadTaskManager.getInstance(context).retryPending(false, "pending");
        } else if (AbstractDownloadManager.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()).equals(intent.getAction()) && isEnabled) {
            // 下载成功 - 刷新配置
            String pkg = intent.getStringExtra("pkg");
            // The result is not used here; the call is made for the refresh it performs, and only
            // when "pkg" is non-empty and matches this app.
            if (!TextUtils.isEmpty(pkg) && pkg.equals(packageName)) {
                analytics.getUpdateInfo(context, pkg);
            }
        }
    }
}
