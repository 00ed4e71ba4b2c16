/*
 * Coordinates update checks, upgrade reporting and download bookkeeping for the running app
 * through one shared receiver instance. init stores the application and config provider. When
 * AppContext reports enabled, init also schedules background work that reports an upgrade, clears
 * expired files and re-raises a saved update notice, and it registers this receiver for the
 * BroadcastHelper action. checkUpdate either serves a valid cached install state or asks
 * downloadTask's handler, then routes the outcome to caller callbacks or toasts. onReceive reloads
 * and persists the installed list, syncs it with DownloadTaskManager and sends an analytics event.
 * Most members read appContext and analyticsConfig, so init must run first.
 */
package app.splash;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.camera.home.StringDecryptor;
import app.core2.AiHistoryFragment;
import app.core2.Callback;
import app.core2.ImageLoader;
import app.core2.Predicate2;
import app.download2.DownloadEventReceiver;
import app.download2.DownloadInfo;
import app.download2.DownloadTaskManager;
import app.download2.HistoryStore;
import app.download2.Photo;
import app.download2.AbstractDownloadManager;
import app.core2.handler.FallbackUpdateHandler;
import app.core2.handler.UpdateHandler;
import app.pkginfo.AppVersionInfo;
import app.core2.install.InstallListener;
import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;
import app.reminder.PackageAddedReceiver;
import app.reminder.UpdateReceiver;
import app.util4.ContextRunnable;
import app.util4.RunnableContinuation;
import app.util4.PrefsUtils;
import base.core.PrefsInitializer;
import app.toast.UpdateToasts;
import base.notification.UpdateNotification;
import app.link2.ActionHandler;
import app.link2.LinkAction;
import app.cache8.AppContext;
import app.calendar.ActivityTracker;
import lib.cache8.core.provider.AppUtil;
import app.core.provider.ConfigProvider;
import app.broadcast.model.BroadcastHelper;
import app.broadcast.model.ItemWrapper;
import app.cache.prefs.CacheStore;
import tasks.AccountLoginAgent;
import tasks.VoidContinuation;

/**
 * Registered in init for the BroadcastHelper action only, so onReceive ignores any other action it
 * might be handed.
 */
public class Analytics extends BroadcastReceiver {

    /**
     * Null until init stores the application; getContext, loadInstalledList and the init
     * background task all read it.
     */
    public Context appContext;

    /**
     * Scans the whole list and returns true at the first entry whose package matches this app, so
     * an empty list gives false; every entry needs a non-null packageName because equals is called
     * on it.
     */
    public boolean hasSelf(Context context, List<DownloadInfo> list) {
        for (DownloadInfo info : list) {
            if (info.packageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static entry point used from anonymous classes; besides returning the list it also refreshes
     * stored download data for entries whose source changed.
     */
    public static List<DownloadInfo> getDownloadInfos(Analytics analytics) {
        return analytics.loadInstalledList();
    }

    /**
     * A valid cached install state is answered synchronously and no request is made; otherwise the
     * result arrives later through the handler callback and resultCallback below.
     */
    public void checkUpdate(Context context, String key, @NonNull Predicate2 listener, Callback<List<DownloadInfo>> listCallback, @NonNull Callback<Context> fallback) {
        UpdateToasts.manualCheckSj(context);
        Pair<AppVersionInfo, DownloadInfo> installState = InstallListener.getInfo(context, key);
        if (installState != null) {
            AppVersionInfo info = installState.first;
            // A versionCode of -1 is the value this class uses for no known version, so the report
            // is sent only when a version is known.
            if (info.versionCode != -1) {
                AdEntry.report(context.getApplicationContext(), StringDecryptor.decrypt(""));
            }
            // A valid cached result is delivered directly without a new request
            if (info.isValid()) {
                List<DownloadInfo> list = new ArrayList<>();
                // Every field of the cached info is copied so listCallback receives the same
                // List<DownloadInfo> shape that the handler path delivers.
                DownloadInfo downloadInfo = new DownloadInfo(info.adKey, info.path, info.status, info.title, info.flags, info.localPath, info.fileName, info.imageUrl, info.message, info.extra, info.cookie, info.referer, info.content, info.md5, info.hash, info.iconUrl, info.packageName, info.label, info.versionCode, info.timestamp);
                list.add(downloadInfo);
                if (listCallback != null) {
                    listCallback.call(list);
                }
                listener.call(info);
                return;
            }
        }
        Context ctx = context.getApplicationContext();
        // result.first is the handler's status code: 0 with a list is success, -1 shows the
        // failure toast, and any other outcome, including 0 with a null list, goes to the fallback
        // callback.
        Callback<Pair<Integer, List<DownloadInfo>>> resultCallback = new Callback<Pair<Integer, List<DownloadInfo>>>(ctx) {
            @Override
            public void run(Context context1, Pair<Integer, List<DownloadInfo>> result) {
                if (result.second == null || result.first != 0) {
                    if (result.first == -1) {
                        Context applicationContext = context1.getApplicationContext();
                        // The toast is posted on the UI thread executor because this callback may
                        // run on a worker thread, and Toast needs a looper thread.
                        Task.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                return showFailToast();
                            }


                            private Void showFailToast() throws Exception {
                                Toast.makeText(applicationContext, applicationContext.getString(AiHistoryFragment.app_update_manual_check_fail_toast), Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                    } else {
                        fallback.call(context1);
                    }
                } else {
                    if (listCallback != null) {
                        listCallback.call(result.second);
                    }
                    if (result.second == null || result.second.isEmpty()) {
                        UpdateToasts.manualCheckUpdate(context1, null);
                    } else {
                        // The install state is read again rather than reused because the handler
                        // may have stored newer data; if it is still missing the no-update toast
                        // path is taken.
                        Pair<AppVersionInfo, DownloadInfo> latest = InstallListener.getInfo(context1, key);
                        if (latest == null) {
                            UpdateToasts.manualCheckUpdate(context1, null);
                        } else {
                            AppVersionInfo info = latest.first;
                            listener.call(info);
                        }
                    }
                }
            }
        };
        this.downloadTask.getHandler().handle(context, StringDecryptor.decrypt(""), new ActionHandler.ResultCallback() {
            @Override
            public void onResult(boolean changed, int code, Object data) {
                // When the handler reports a change, the installed list is reloaded purely for its
                // side effect of saving changed entries; the returned list is discarded.
                if (changed) {
                    getDownloadInfos(Analytics.this);
                }
                List<DownloadInfo> infos = null;
                // Data that is not a List leaves infos null, which sends a code of 0 into the
                // fallback branch of resultCallback.
                if (data != null && data instanceof List) {
                    infos = (List) data;
                }
                // isMain decides between calling directly and showing on the foreground activity;
                // when no activity is tracked the result is dropped.
                if (resultCallback.isMain()) {
                    resultCallback.call(new Pair<>(code, infos));
                } else {
                    Activity activity = ActivityTracker.getCurrentActivity();
                    if (activity != null) {
                        resultCallback.show(activity, new Pair<>(code, infos));
                    }
                }
            }
        });
    }

    /**
     * Reports an upgrade only when a stored target exists and the running version has reached it,
     * e.g. target 120 with version 121 reports, while target 0 or version 119 does nothing.
     */
    public static void checkVersion(Context context, int version) {
        String pkg = context.getPackageName();
        int oldVersion = Photo.getCount(context, pkg);
        // A stored count of -1 ends the check before any target or timestamp is read.
        if (oldVersion == -1) {
            return;
        }
        int target = Photo.getInt(context, pkg);
        if (target > 0 && version >= target) {
            String channel = AppContext.getChannel();
            String installerPackageName = context.getPackageManager().getInstallerPackageName(pkg);
            long timestamp = AppUtil.getTimestamp(context, pkg);
            // Example: a timestamp 90 minutes old gives diff 5,400,000 ms, above HOUR_IN_MILLIS
            // (3,600,000), so the record is cleared with no event sent.
            long diff = System.currentTimeMillis() - timestamp;
            // Records older than an hour are dropped without reporting
            if (diff > DateUtils.HOUR_IN_MILLIS) {
                Photo.clear(context, pkg);
                return;
            }
            long previousVersion = AppContext.getPreviousVersionCode();
            NeptuneSender.send(67285109, AnalyticsBundles.appInfo(StringDecryptor.decrypt(""), channel, installerPackageName, previousVersion, version, pkg), false);
            // Clearing after the send keeps the same record from being reported again on the next
            // call.
            Photo.clear(context, pkg);
            BroadcastHelper.notifyUpgrade(context, pkg);
        }
    }

    public Context getAppContext() {
        return AppContext.getAppContext();
    }

    /**
     * A null application or provider returns silently, but a provider without an ImageLoader
     * throws, since scheduleTimeout later uses that loader.
     */
    public void init(Application application, ConfigProvider provider) {
        if (application == null) {
            return;
        }
        if (provider == null) {
            return;
        }
        ImageLoader copyDialog = provider.getImageLoader();
        if (copyDialog == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // Both fields are stored before the background task is scheduled, because that task reads
        // appContext through getContext.
        appContext = application;
        analyticsConfig = provider;
        ActivityTracker.register(application);
        if (AppContext.isEnabled()) {
            PrefsInitializer.init(application);
            Task<Void> delayTask = Task.delay(TimeUnit.SECONDS.toSeconds(1l));
            delayTask.continueWith(new VoidContinuation() {
                public Void checkUpgrade(Task<Void> task) throws Exception {
                    int versionCode = AppContext.getVersionCode();
                    // Report an upgrade once per new version code
                    if (PrefsUtils.getInt(getContext(Analytics.this), StringDecryptor.decrypt(""), 0) != versionCode) {
                        long previousVersion = AppContext.getPreviousVersionCode();
                        // Only a real upgrade is reported, e.g. previous 40 and current 42; a
                        // previous value of 0 or less, or a downgrade, is skipped but the current
                        // code is still stored below.
                        if (previousVersion < versionCode && previousVersion > 0L) {
                            String channel = AppContext.getChannel();
                            String source = AppUtil.getSource(getContext(Analytics.this));
                            NeptuneSender.send(67285109, AnalyticsBundles.appInfo(StringDecryptor.decrypt(""), channel, source, previousVersion, versionCode, getContext(Analytics.this).getPackageName()), false);
                            reportVersion(getContext(Analytics.this), versionCode);
                        }
                        // Stored whether or not an event was sent, so the comparison is not
                        // repeated until the version code changes again.
                        PrefsUtils.putInt(getContext(Analytics.this), StringDecryptor.decrypt(""), versionCode);
                    }
                    cleanUpCache(getContext(Analytics.this));
                    Application app = application;
                    String pkg = app.getPackageName();
                    DownloadInfo info = Photo.load(app, pkg);
                    // A saved version above -1 means a download record exists, and checkPackage
                    // turns it into an install info for showUpdate.
                    if (info.version > -1) {
                        checkPackage(application, info);
                    }
                    return null;
                }

                @Override
                public Object onComplete(Task task) throws Exception {
                    return checkUpgrade(task);
                }
            }, Task.BACKGROUND_EXECUTOR);
            // The receiver and download events are registered only when enabled, while
            // UpdateReceiver below is registered in every case.
            application.registerReceiver(this, new IntentFilter(BroadcastHelper.action));
            DownloadEventReceiver.register(appContext);
        }
        UpdateReceiver.register(application);
    }

    /**
     * Runs the cleaner at most once per day, e.g. a last run 30 hours ago gives 108,000,000 ms,
     * above the 86,400,000 ms limit; the timestamp is only updated when a download manager exists,
     * so without one the check repeats on each call.
     */
    public static void clearExpiredFiles(Context context) {
        long timeStamp = PrefsUtils.getLong(context, StringDecryptor.decrypt(""), 0l);
        long diff = System.currentTimeMillis() - timeStamp;
        if (diff > TimeUnit.DAYS.toMillis(1l)) {
            ConfigProvider configProvider = getInstance().getConfig();
            AbstractDownloadManager cleaner = configProvider.getDownloadManager();
            if (cleaner != null) {
                cleaner.clearUnUsedFiles(context);
                PrefsUtils.putLong(context, StringDecryptor.decrypt(""), System.currentTimeMillis());
            }
        }
    }

    /**
     * The work is moved to a background task so list loading and download syncing do not run on
     * the thread that delivers broadcasts; the intent is captured by the callable.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return handleIntent();
            }

            private Void handleIntent() {
                String action = intent.getAction();
                if (TextUtils.equals(BroadcastHelper.action, action)) {
                    boolean cmd = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
                    // The boolean extra picks which of two type strings is passed to syncInstalled
                    // and the analytics event.
                    String type = StringDecryptor.decrypt(cmd ? "" : "");
                    int state = intent.getIntExtra(StringDecryptor.decrypt(""), 0);
                    long when = intent.getLongExtra(StringDecryptor.decrypt(""), 0l);
                    List<DownloadInfo> list = getDownloadInfos(Analytics.this);
                    // count is the list size, or 0 when the list is empty.
                    int count = syncInstalled(context, list, type);
                    boolean self = hasSelf(context, list);
                    NeptuneSender.send(67297653, AnalyticsBundles.finish(type, state, when, count, self, 0), true);
                }
                return null;
            }
        });
    }

    public ConfigProvider getConfig() {
        return analyticsConfig;
    }

    /**
     * For each broadcast item the stored source string is compared with a hash of its current
     * data; a mismatch, including no stored value at all, cancels any running download, removes
     * the cache entry under Photo.key and saves the new data.
     */
    public final List<DownloadInfo> loadInstalledList() {
        List<ItemWrapper> statsList = BroadcastHelper.getItems(appContext);
        List<DownloadInfo> list = new ArrayList();
        for (ItemWrapper entry : statsList) {
            DownloadInfo downloadInfo = new DownloadInfo(entry);
            list.add(downloadInfo);
            String packageName = downloadInfo.packageName;
            String newName = Photo.key(packageName);
            String oldSource = Photo.getString(appContext, packageName);
            String curSource = Photo.hashOf(downloadInfo);
            // A changed source invalidates the stored download data
            if (!curSource.equals(oldSource)) {
                DownloadTaskManager.getInstance(appContext).cancelDownload(appContext, packageName);
                CacheStore.remove(appContext, newName);
                Photo.save(appContext, downloadInfo);
            }
        }
        return list;
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void showUpdate(Context context, AppVersionInfo apk) {
        scheduleTimeout(context, apk);
    }

    public static Context getContext(Analytics analytics) {
        return analytics.appContext;
    }

    /**
     * Cancels the current notification first, then sends the refresh intent restricted to this
     * app's own package.
     */
    public void sendRefreshBroadcast() {
        NotificationHelper.cancel();
        Context context = getAppContext();
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * An empty list clears this app's stored record, starts a download for this app's own package
     * and returns 0. Otherwise the list size is returned: an entry for this app starts its own
     * download, and each other entry hands the whole list to saveRecords and resumeAll.
     */
    public int syncInstalled(Context context, List<DownloadInfo> list, String str) {
        DownloadTaskManager provider = DownloadTaskManager.getInstance(context);
        int size;
        if (!list.isEmpty()) {
            size = list.size();
            for (DownloadInfo infoModel : list) {
                if (infoModel.packageName.equals(context.getPackageName())) {
                    provider.startDownload(infoModel.packageName, str);
                } else {
                    provider.saveRecords(list);
                    provider.resumeAll(list, str);
                }
            }
        } else {
            Photo.clear(context, context.getPackageName());
            provider.startDownload(context.getPackageName(), str);
            size = 0;
        }
        return size;
    }

    /**
     * Returns null when there is no install state or when HistoryStore marks the entry as new;
     * otherwise it returns the cached version info.
     */
    public AppVersionInfo getUpdateInfo(Context context, String str) {
        Pair<AppVersionInfo, DownloadInfo> info = InstallListener.getInfo(context, str);
        if (info == null) {
            return null;
        }
        HistoryStore.Entry entry = HistoryStore.fromInfo(info.second);
        if (HistoryStore.getInstance(context).isNew(entry)) {
            return null;
        }
        AppVersionInfo apk = info.first;
        return apk;
    }

    /**
     * Calls task only for a non-null valid version info, and the return value tells whether it was
     * called.
     */
    public boolean checkIfUpdateAvailable(Context context, String str, @NonNull Predicate2 task) {
        Pair<AppVersionInfo, DownloadInfo> installState = InstallListener.getInfo(context, str);
        if (installState == null) {
            return false;
        }
        AppVersionInfo apk = installState.first;
        boolean valid = apk != null && apk.isValid();
        if (valid) {
            task.call(apk);
            return true;
        }
        return false;
    }

    /**
     * The checks run in order: not updatable gives false, a config that wants the dialog gives
     * true, then UpdateHandler decides, with FallbackUpdateHandler consulted only when it
     * declines.
     */
    public boolean shouldShow(Context context, AppVersionInfo apkFile) {
        if (!apkFile.isUpdatable()) {
            return false;
        }
        if (analyticsConfig != null && analyticsConfig.shouldShowDialog(context, apkFile)) {
            return true;
        }
        boolean result = new UpdateHandler().handle(context, apkFile, apkFile.lastUpdate);
        if (!result) {
            result = new FallbackUpdateHandler().handle(context, apkFile, apkFile.lastUpdate);
        }
        return result;
    }

    /**
     * Acts only on a known version that is not yet valid; after 10 minutes the job saves the info,
     * shows the update notification and clears the loader.
     */
    public final void scheduleTimeout(Context context, AppVersionInfo apkFile) {
        if (apkFile.versionCode != -1 && !apkFile.isValid()) {
            // Only the most recently scheduled timeout stays active
            AccountLoginAgent previous = cancelSource;
            if (previous != null) {
                previous.cancel();
            }
            cancelSource = new AccountLoginAgent();
            ContextRunnable job = new ContextRunnable(context) {
                @Override
                public void runWith(Context jobContext) {
                    PackageAddedReceiver.save(jobContext, apkFile);
                    UpdateNotification.show(jobContext, apkFile);
                    ImageLoader dialog = Analytics.this.getConfig().getImageLoader();
                    if (dialog != null) {
                        dialog.clear(jobContext);
                    }
                }
            };
            // The continuation takes the new source's token, which is what lets a later
            // scheduleTimeout cancel this run.
            Task.delay(TimeUnit.MINUTES.toMillis(10l)).continueWith(new RunnableContinuation(job), Task.BACKGROUND_EXECUTOR, cancelSource.getToken());
        }
    }

    public static void cleanUpCache(Context context) {
        clearExpiredFiles(context);
    }

    public static void reportVersion(Context context, int version) {
        checkVersion(context, version);
    }

    /**
     * If the saved package is not installed, NameNotFoundException is swallowed and no update is
     * shown.
     */
    public static void checkPackage(Context context, DownloadInfo savedInfo) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(savedInfo.packageName, 0);
            AppVersionInfo installInfo = new AppVersionInfo(savedInfo, packageInfo);
            getInstance().showUpdate(context, installInfo);
        } catch (PackageManager.NameNotFoundException ignore) {
        }
    }

    /**
     * Callback that shows the no-update toast with the application context, so it does not hold an
     * activity.
     */
    public static class NoUpdateToast extends Callback<Context> {
        public NoUpdateToast(Context context) {
            super(context);
        }

        @Override
        public void run(Context context, Context target) {
            Toast.makeText(context.getApplicationContext(), context.getString(AiHistoryFragment.app_update_manual_check_no_update_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created when the class loads; getInstance returns it, and init must be called on this
     * instance before the other members are used.
     */
    public static Analytics INSTANCE = new Analytics();

    public LinkAction.Builder builder;
    /**
     * Token source for the pending 10-minute job; replaced on each scheduleTimeout.
     */
    public AccountLoginAgent cancelSource;
    public ConfigProvider analyticsConfig;
    /**
     * Built during construction, so the handler used by checkUpdate exists before init runs;
     * builder keeps the builder it was made from.
     */
    public LinkAction downloadTask = (builder = new LinkAction.Builder(new LinkAction.ConfigLoaderProvider())).build();
}
