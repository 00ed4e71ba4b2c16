/*
 * Decides whether app packages, including this app itself, should be downloaded, starts those
 * downloads through the configured AbstractDownloadManager, and tracks each one in CacheStore
 * records keyed by Photo.key(packageName). The usual path is retryPending or resumeAll, then
 * canDownload (directly or via shouldDownload), then startDownload, which enqueues the task,
 * stores its id, counts failures and attaches a one-shot reporter for result analytics.
 * isDownloadComplete checks a downloaded file against a stored digest, caches the verified mark
 * and drops the package from the pending list that addPending and saveRecords build. Per-package
 * flag integers carry bit 1 auto-resume, bit 2 Wi-Fi only, bit 4 force update and bit 0x40
 * cancelled.
 */
package app.download2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.camera.home.StringDecryptor;
import app.core2.AiHistoryFragment;
import app.splash.Analytics;

import app.device2.FileUtils;
import app.device2.DigestUtil;
import app.device2.PackageInfoUtil;
import app.device2.ConfigRegistrarThree;
import app.network.info.NetworkUtils;
import app.cache.prefs.CacheStore;
import app.util4.ThreadUtils;
import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;

@SuppressLint("LongLogTag")
public class DownloadTaskManager {
    /**
     * Context used for every CacheStore, PackageManager and broadcast call; the shared instance
     * keeps whichever context the first getInstance call supplied.
     */
    public final Context context;
    public static DownloadTaskManager instance;

    public DownloadTaskManager(Context app) {
        this.context = app;
    }

    /**
     * Static accessor that lets the anonymous Callable in startDownload reach the outer instance's
     * context.
     */
    public static Context getContext(DownloadTaskManager manager) {
        return manager.context;
    }

    /**
     * Builds the shared instance on the first call; later calls return it and ignore mContext.
     */
    public static DownloadTaskManager getInstance(Context mContext) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                instance = new DownloadTaskManager(mContext);
            }
        }
        return instance;
    }

    //检查DownloadInfoList
    public synchronized void resumeAll(List<DownloadInfo> downloadInfos, String from) {
        // Each record goes through resumeDownload, which skips cancelled or non-auto-resume
        // entries; the lock on this instance keeps the loop from interleaving with other
        // synchronized methods.
        for (DownloadInfo downloadInfo : downloadInfos) {
            resumeDownload(downloadInfo.packageName, downloadInfo.version, downloadInfo.flags, from);
        }
    }

    public synchronized boolean retryPending(boolean isWifiChanged, String from) {
        // The pending list is the one maintained by addPending, saveRecords and removeFromPending;
        // null or empty means nothing to retry.
        List<String> packageNames = CacheStore.getList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (packageNames == null || packageNames.isEmpty()) return false;

        boolean submitFirstPending = false;
        for (String packageName : packageNames) {
            int versionCode = Photo.getCount(context, packageName);
            int flags = Photo.getInt(context, packageName);

            // cancelled tasks are skipped unless isWifiChanged is set
            if (!isCancelled(flags) || isWifiChanged) {
                // shouldDownload passes lowBatteryBlock as true, so the metered-network check
                // applies; the result only records that startDownload was called at least once,
                // even if that call returned -1.
                if (!shouldDownload(packageName, versionCode, isWifiChanged)) continue;
                startDownload(packageName, from);
                submitFirstPending = true;
            }
        }

        return submitFirstPending;
    }

    /**
     * Resolves the path the download would use, from the manager's directory and buildFileName;
     * unlike getExistingFile it does not require the file to exist, and it returns null when there
     * is no manager or no name.
     */
    public File getTargetFile(String mIntentPackage) {
        File force = null;
        AbstractDownloadManager downloadManager = Analytics.getInstance().getConfig().getDownloadManager();
        if (downloadManager != null) {
            File downloadDir = new File(downloadManager.getNeptuneDownloadDir(context));
            if (!TextUtils.isEmpty(buildFileName(mIntentPackage))) {
                force = new File(downloadDir, buildFileName(mIntentPackage));
            }
        }
        return force;
    }

    /**
     * Checks in order: record enabled, offered version newer than what is installed (and, for this
     * app, newer than an archive already on disk), manager present, online, network type, then the
     * state of any earlier download; true means a new task should be enqueued.
     */
    public boolean canDownload(String intendPackageName, int versionCode, boolean isWifiChanged, boolean lowBatteryBlock) {
        // check whether the task is enabled
        DownloadInfo downloadInfo = Photo.load(context, intendPackageName);
        // The record counts as disabled when HistoryStore reports it as new.
        boolean isDownloadEnable = !HistoryStore.getInstance(context).isNew(HistoryStore.fromInfo(downloadInfo));
        if (!isDownloadEnable) {
            return false;
        }

        // check whether the app itself need to be upgraded
        if (context.getPackageName().equals(intendPackageName)) {
            // Example: installed 120 and offered 120 gives false, because only a strictly higher
            // versionCode is worth downloading.
            if (versionCode <= PackageInfoUtil.getInstalledVersion(context, intendPackageName)) {
                return false;
            }

            // check whether existing file on disk has newer version
            File targetFile = getExistingFile(intendPackageName);
            if (targetFile != null && targetFile.exists()) {
                PackageManager pm = context.getPackageManager();
                PackageInfo existPackageInfo = pm.getPackageArchiveInfo(targetFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                // An archive that cannot be parsed yields -1, so any non-negative offered version
                // passes; if the file already holds 130 and 130 is offered, the result is false.
                int existVersion = existPackageInfo != null ? existPackageInfo.versionCode : -1;
                if (versionCode <= existVersion) {
                    return false;
                }
            }
        }

        // check whether the target package needs to be upgraded
        if (!context.getPackageName().equals(intendPackageName)) {
            // A package that is not installed skips the version comparison and passes this step.
            if (PackageInfoUtil.isInstalled(context, intendPackageName)
                    && versionCode <= PackageInfoUtil.getInstalledVersion(context, intendPackageName)) {
                return false;
            }
        }


        AbstractDownloadManager downloadManager = Analytics.getInstance().getConfig().getDownloadManager();
        // no download manager
        if (downloadManager == null) return false;

        // no network
        if (!NetworkUtils.isOnline(context)) {
            return false;
        }

        // wifi-only task on the wrong network type
        if (lowBatteryBlock && isWifiOnly(downloadInfo.flags) && NetworkUtils.isMeteredNetwork(context)) {
            return false;
        }

        // lastly, check if the task is runnable
        long downloadId = CacheStore.getLong(context, Photo.key(intendPackageName), StringDecryptor.decrypt(""), -1);
        if (downloadId < 0) {
            return true;   // first time create task, no need checking
        }

        int status = downloadManager.queryDownloadStatus(context, downloadId);
        // A task the manager still reports as downloading is not enqueued a second time.
        if (downloadManager.isDownloading(status)) {
            return false;
        }

        // if the download succeeds, we can assume that file on disk
        // has been downloaded completely
        File targetFile = getExistingFile(intendPackageName);
        // Called with isCancelled false, so a cached verified mark is trusted; a file whose digest
        // does not match is deleted here as a side effect.
        if (isDownloadComplete(intendPackageName, targetFile, false)) {
            return false;
        }

        // After a failure, a network change always allows a retry; otherwise the count that
        // startDownload increments must be below 3, so counts 0, 1 and 2 retry and 3 stops.
        if (status == downloadManager.statusFailed()) {
            if (isWifiChanged) {
                // retry the failed task
                return true;
            } else {
                // retry only while it failed fewer than 3 times
                int failTimes = CacheStore.getInt(context, Photo.key(intendPackageName), StringDecryptor.decrypt(""), 0);
                return failTimes < 3;
            }
        } else if (status == downloadManager.statusFinish()) {
            // run the finished task again so the file gets verified
            return true;
        }

        // Any other status from the manager gives false.
        return false;
    }

    /**
     * Marked for worker threads because it may hash the whole file; returns true for a file
     * already verified, one with no stored digest, or one whose digest matches, and false after
     * deleting a non-regular path or a mismatching file.
     */
    @WorkerThread
    public synchronized boolean isDownloadComplete(String intendPackageName, File targetFile, boolean isCancelled) {
        // no file given
        if (targetFile == null) {
            return false;
        }

        // if file is not a regular file, delete it and return false
        if (!targetFile.isFile()) {
            // A missing path or a directory is removed when possible; a failed delete is ignored
            // and the result is still false.
            try {
                FileUtils.deleteFile(targetFile);
            } catch (IOException ignore) {
            }

            return false;
        }

        // meta key of the package
        final String META_KEY = Photo.key(intendPackageName);

        // unless isCancelled is set, trust an earlier verification
        if (!isCancelled && CacheStore.getBoolean(context, META_KEY, StringDecryptor.decrypt(""), false)) {
            // the content integrity of current file has been verified before, just return
            removeFromPending(intendPackageName);
            // Taking this early exit also removes the package from the pending list, so
            // retryPending will not restart it.
            return true;
        }

        // load the expected digest
        String expectedFileDigest = CacheStore.getString(context, META_KEY, StringDecryptor.decrypt(""), null);
        // A second CacheStore lookup is tried before the digest is treated as absent.
        if (TextUtils.isEmpty(expectedFileDigest)) {
            expectedFileDigest = CacheStore.getString(context, META_KEY, StringDecryptor.decrypt(""), null);
        }

        // even if the meta info is lost, we just return true, purely based on file existence
        if (TextUtils.isEmpty(expectedFileDigest)) {
            // On this path the verified mark is not set and the package stays in the pending list.
            return true;
        }

        // compare the file digest with the expected one
        if (expectedFileDigest.equals(ConfigRegistrarThree.hexOf(DigestUtil.digest(StringDecryptor.decrypt(""), targetFile)))) {
            // mark the download as verified
            CacheStore.putBoolean(context, META_KEY, StringDecryptor.decrypt(""), true);
            // After a match the verified mark is stored, one field of the record is removed and
            // the package leaves the pending list; later calls with isCancelled false return at
            // the cached check without hashing.
            CacheStore.remove(context, META_KEY, StringDecryptor.decrypt(""));
            removeFromPending(intendPackageName);
            return true;
        }

        // otherwise, the file is broken, delete file
        try {
            // A mismatching file is deleted so the next download writes a fresh copy; false lets
            // canDownload go on to the status checks.
            FileUtils.deleteFile(targetFile);
        } catch (IOException ignore) {
        }

        return false;
    }

    /**
     * Adds the package once to both the pending list and the backup list; empty names are ignored
     * and duplicates are not added.
     */
    public synchronized void addPending(String intendPackageName) {
        if (TextUtils.isEmpty(intendPackageName)) return;

        List<String> pendingPackages = CacheStore.getList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (pendingPackages == null) {
            pendingPackages = new ArrayList<>();
        }

        if (!pendingPackages.contains(intendPackageName)) {
            pendingPackages.add(intendPackageName);
        }
        CacheStore.putList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), pendingPackages);

        List<String> backUpPackages = CacheStore.getList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (backUpPackages == null) {
            backUpPackages = new ArrayList<>();
        }else {
            // The backup list is copied into a new ArrayList before it is changed, so the list
            // CacheStore returned is not modified directly.
            backUpPackages = new ArrayList<>(backUpPackages);
        }

        if (!backUpPackages.contains(intendPackageName)) {
            backUpPackages.add(intendPackageName);
        }
        CacheStore.putList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), backUpPackages);
    }

    /**
     * Bulk form of addPending: merges every record's package into the pending list, then merges
     * every pending entry, older ones included, into the backup list in order; null or empty input
     * leaves both lists untouched.
     */
    public synchronized void saveRecords(final List<DownloadInfo> downloadInfo) {
        if (downloadInfo == null || downloadInfo.isEmpty()) return;

        List<String> pendingPackages = CacheStore.getList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (pendingPackages == null) {
            pendingPackages = new ArrayList<>();
        }

        for (DownloadInfo record : downloadInfo) {
            if (!pendingPackages.contains(record.packageName)) {
                pendingPackages.add(record.packageName);
            }
        }
        CacheStore.putList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), pendingPackages);

        List<String> backUpPackages = CacheStore.getList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (backUpPackages == null) {
            backUpPackages = new ArrayList<>();
        }else {
            backUpPackages = new ArrayList<>(backUpPackages);
        }

        for (String info : pendingPackages) {
            if (!backUpPackages.contains(info)) {
                backUpPackages.add(info);
            }
        }
        CacheStore.putList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), backUpPackages);
    }

    /**
     * Name is packageName, a separator, versionName, then the URL tail from the last occurrence of
     * a marker; for example, a marker found at index 20 of a 24-character URL makes its last 4
     * characters the extension.
     */
    @Nullable
    public final String buildFileName(String packageName) {
        String intendPackageName = Photo.key(packageName);
        final String versionName = CacheStore.getString(context, intendPackageName, StringDecryptor.decrypt(""), null);
        if (TextUtils.isEmpty(versionName)) {
            return null;
        }

        final String fullUrl = CacheStore.getString(context, intendPackageName, StringDecryptor.decrypt(""), null);
        if (TextUtils.isEmpty(fullUrl)) {
            return null;
        }

        final int apkExtPos = fullUrl.lastIndexOf(StringDecryptor.decrypt(""));
        // Index 0 is rejected as well as -1, so a URL that begins with the marker produces no
        // name.
        if (apkExtPos <= 0) {
            return null;
        }

        final String apkExtension = fullUrl.substring(apkExtPos);
        return packageName + StringDecryptor.decrypt("") + versionName + apkExtension;
    }

    /**
     * Returns the new download id, or -1 when there is no manager, the runtime permission is
     * denied, or the URL or file name is empty.
     */
    public synchronized long startDownload(final String intentPackage, final String from) {
        final AbstractDownloadManager downloadManager = Analytics.getInstance().getConfig().getDownloadManager();
        // no download manager
        if (downloadManager == null) {
            return -1;
        }

        String intendPackageName = Photo.key(intentPackage);
        int flags = CacheStore.getInt(context, intendPackageName, StringDecryptor.decrypt(""), 0);
        // Example: flags 6 gives 6 & 4 == 4, so force update, and 6 & 2 == 2, so Wi-Fi only.
        final boolean forceUpdate = (flags & 4) == 4;
        final String url = CacheStore.getString(context, intendPackageName, StringDecryptor.decrypt(""), null);

        // the permission is checked at runtime on API 23 to 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 30) {
            int permissionCheck = context.checkSelfPermission(StringDecryptor.decrypt(""));
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                final String mode = StringDecryptor.decrypt(forceUpdate ? "" : "");
                NeptuneSender.send(67305077, AnalyticsBundles.end(-1L, mode, from, url, 0,
                        StringDecryptor.decrypt("")), true);
                // The toast is posted to the UI thread because startDownload may be called from a
                // worker thread.
                ThreadUtils.runOnUi(new Callable() {
                    @Override
                    public Object call() {
                        Toast.makeText(DownloadTaskManager.getContext(DownloadTaskManager.this),
                                AiHistoryFragment.no_write_external_storage_permission,
                                Toast.LENGTH_LONG).show();
                        return null;
                    }
                });
                return -1;
            }
        }

        if (TextUtils.isEmpty(url)) {
            return -1;
        }

        String targetFileName = buildFileName(intentPackage);
        if (TextUtils.isEmpty(targetFileName)) {
            return -1;
        }

        // fall back to a default directory
        String downloadDir = downloadManager.getNeptuneDownloadDir(context);
        if (TextUtils.isEmpty(downloadDir)) {
            // desiredPath built from this directory is only used in the start analytics event; the
            // manager itself receives targetFileName.
            downloadDir = StringDecryptor.decrypt("");
        }

        final String desiredPath = new File(downloadDir, targetFileName).getAbsolutePath();

        // count failed attempts
        long lastDownloadId = CacheStore.getLong(context, intendPackageName, StringDecryptor.decrypt(""), -1);
        if (lastDownloadId >= 0) {
            int status = downloadManager.queryDownloadStatus(context, lastDownloadId);
            if (status == downloadManager.statusFailed()) {
                int failedTimes = CacheStore.getInt(context, intendPackageName, StringDecryptor.decrypt(""), 0);
                failedTimes = failedTimes + 1;
                CacheStore.putInt(context, intendPackageName, StringDecryptor.decrypt(""), failedTimes);
            }
        }

        // determine the network type restriction
        boolean wifiOnly = (flags & 2) == 2;
        final boolean isForceDownload = forceUpdate;
        final String versionName = CacheStore.getString(context, intendPackageName, StringDecryptor.decrypt(""), null);
        // The new id overwrites the stored one, so canDownload and cancelDownload query this task
        // from now on.
        final long downloadId = downloadManager.enqueue(context, url, targetFileName, versionName, isForceDownload, wifiOnly);

        CacheStore.putLong(context, intendPackageName, StringDecryptor.decrypt(""), downloadId);
        downloadManager.notifyStartDownloadPrepared(downloadId, url);
        // we add a listener instance for post analytics reporting
        final long id = downloadId;
        // The reporter hears about every download; its fields capture this enqueue's id, URL and
        // mode, and on a matching id it unregisters itself before sending one result event, so
        // each reporter reports at most once.
        downloadManager.addReporter(new DownloadListener.EmptyDownloadListener() {
            public long downloadId = id;
            public String targetUrl = url;
            public boolean force = forceUpdate;

            public final void reportResult(long result, boolean success) {
                final String mode = StringDecryptor.decrypt(force ? "" : "");
                final int status = success ? 1 : 0;
                NeptuneSender.send(67305077, AnalyticsBundles.end(result, mode, from, targetUrl, status,
                        StringDecryptor.decrypt("")), false);
            }

            @Override
            public synchronized void onSuccess(long result, String checksum) {
                super.onSuccess(result, checksum);
                if (downloadId == result) {
                    downloadManager.removeReporter(this);
                    reportResult(result, true);
                }
            }

            @Override
            public synchronized void onFailed(long result, String reason) {
                super.onFailed(result, reason);
                if (downloadId == result) {
                    downloadManager.removeReporter(this);
                    reportResult(result, false);
                }
            }
        });

        // The version read from Photo.getCount goes into the start event together with desiredPath
        // and the URL.
        int version = Photo.getCount(context, intentPackage);

        // we also report task start event
        final String mode = StringDecryptor.decrypt(forceUpdate ? "" : "");
        NeptuneSender.send(67305077, AnalyticsBundles.start(downloadId, mode, from,
                desiredPath, version, intentPackage, url), true);

        return downloadId;
    }

    /**
     * Same as canDownload with lowBatteryBlock true, so Wi-Fi-only tasks are held back on metered
     * networks.
     */
    public boolean shouldDownload(String intendPackageName, int versionCode, boolean isWifiChanged) {
        return canDownload(intendPackageName, versionCode, isWifiChanged, true);
    }

    /**
     * Returns a file only when it exists as a regular file in the manager's directory; null
     * otherwise.
     */
    @Nullable
    public File getExistingFile(String intendPackageName) {
        AbstractDownloadManager downloadManager = Analytics.getInstance().getConfig().getDownloadManager();

        if (downloadManager == null) {
            return null;
        }

        File packageDir = new File(downloadManager.getNeptuneDownloadDir(context));
        if (!TextUtils.isEmpty(buildFileName(intendPackageName))) {
            File targetFile = new File(packageDir, buildFileName(intendPackageName));
            if (targetFile.isFile()) {
                return targetFile;
            }
        }

        return null;
    }

    /**
     * Uses the context parameter rather than the field; returns without action when there is no
     * config or manager, no stored id, or the task has already failed, and the stored id is left
     * in place.
     */
    public void cancelDownload(Context context, String intendPackageName) {
        if (Analytics.getInstance().getConfig() == null) {
            return;
        }
        AbstractDownloadManager downloadManager = Analytics.getInstance().getConfig().getDownloadManager();
        // no download manager
        if (downloadManager == null) return;

        String intent = Photo.key(intendPackageName);
        long downloadId = CacheStore.getLong(context, intent, StringDecryptor.decrypt(""), -1);
        if (downloadId < 0) return;   // no task recorded, nothing to cancel

        int status = downloadManager.queryDownloadStatus(context, downloadId);
        if (status == downloadManager.statusFailed()) {
            // a failed task needs no explicit cancel
            return;
        }

        downloadManager.cancel(context, downloadId);
    }
    /**
     * Skips cancelled flags, then needs the auto-resume bit and canDownload with isWifiChanged and
     * lowBatteryBlock both false.
     */
    public synchronized void resumeDownload(String intentPackage, int intentVersion, int resumeFlags, String from) {

        // ignore cancelled entries
        if (isCancelled(resumeFlags)) {
            return;
        }

        // check whether the task is able to resume
        if (isAutoResume(resumeFlags) && canDownload(intentPackage, intentVersion, false, false)) {
            try {
                // A SecurityException from startDownload is swallowed so one package cannot stop
                // the resumeAll loop.
                DownloadTaskManager.this.startDownload(intentPackage, from);
            } catch (SecurityException ignore) {
            }
        }
    }
    /**
     * Writes back only when the package was present; the backup list is left unchanged, so it
     * keeps every package ever added.
     */
    public final synchronized void removeFromPending(String intendPackageName) {
        List<String> pendingPackages = CacheStore.getList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (pendingPackages != null && pendingPackages.contains(intendPackageName)) {
            pendingPackages.remove(intendPackageName);
            CacheStore.putList(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), pendingPackages);
        }
    }

    /**
     * setPackage limits delivery to receivers in this app; an empty packageName sends nothing.
     */
    public void broadcastUpdate(final String packageName, String data){
        if(!TextUtils.isEmpty(packageName)){
            final Intent intent = new Intent(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), packageName);
            intent.putExtra(StringDecryptor.decrypt(""), data);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Bit 2; for example flags 0x43 has Wi-Fi only, auto-resume and cancelled all set, and
     * resumeDownload returns at once for it.
     */
    public boolean isWifiOnly(int flags) {
        return (flags & 2) == 2;
    }

    /**
     * Bit 1, required by resumeDownload before it restarts a task.
     */
    public boolean isAutoResume(int flags) {
        return (flags & 1) == 1;
    }

    /**
     * Bit 0x40, which makes resumeDownload skip the entry and retryPending skip it unless
     * isWifiChanged is set.
     */
    public boolean isCancelled(int flags) {
        return (flags & 0x40) == 64;
    }
}
