/*
 * Base for download managers: subclasses implement queueing, status queries and cancelling. This
 * class keeps a list of DownloadListener objects guarded by the instance lock, and each notify
 * method passes one lifecycle event to every listener. Each notify method iterates a copy of the
 * list taken under that lock, so callbacks run without the lock held. A success notification also
 * maps the download id back to a stored key and broadcasts that key inside the app package. The
 * class also picks the download directory for the Android version and removes stale files from it.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.home.StringDecryptor;
import app.splash.Analytics;
import app.cache.prefs.CacheStore;
import app.device2.FileUtils;
import app.device2.PermissionUtils;

public abstract class AbstractDownloadManager {

    /**
     * Builds a per-file action string by adding a fixed suffix to the file name, so a receiver can
     * filter for one file; notifyDownloadSuccess uses it for its broadcast.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS(String fileName) {
        return fileName + StringDecryptor.decrypt("");
    }

    /**
     * Guarded by the instance lock through addReporter, removeReporter and snapshotReporters.
     * Duplicates are kept, so a listener added twice is called twice per event.
     */
    public List<DownloadListener> reporters = new ArrayList<>();

    // Deletes entries older than 15 days, except files with the kept extension.
    public boolean clearUnUsedFiles(Context context) {
        // Returns false when the directory is missing or cannot be listed; otherwise returns true,
        // even if some deletes fail.
        File file = new File(getNeptuneDownloadDir(context));
        if (file.isDirectory() && file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            for (File child : files) {
                if (child != null) {
                    int index = child.getName().lastIndexOf('.');
                    // substring keeps the dot and the name is lower-cased, so the kept-extension
                    // match ignores case; a name without a dot is never exempt.
                    if (index > -1 && child.getName().substring(index).toLowerCase().equals(StringDecryptor.decrypt(""))) {
                        continue;
                    }
                    // The comparison is strictly greater, so a file last modified exactly 15 days
                    // ago is kept and one modified 16 days ago is deleted.
                    if (System.currentTimeMillis() - child.lastModified() > TimeUnit.DAYS.toMillis(15)) {
                        try {
                            // A failed delete is swallowed and the scan goes on with the next
                            // entry.
                            FileUtils.delete(child);
                        } catch (IOException e) {
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    public String getNeptuneDownloadDir(Context context) {
        File dir;
        // From API 30 the app-specific external downloads folder is used.
        if (Build.VERSION.SDK_INT >= 30) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else if (PermissionUtils.checkPermission(context, StringDecryptor.decrypt("")) == 0) {
            File externalDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir = new File(externalDownloadsDir, context.getPackageName());
        } else {
            dir = new File(context.getCacheDir(), StringDecryptor.decrypt(""));
        }
        return dir.getAbsolutePath();
    }

    /**
     * Copies the list under the lock, so the notify loops can iterate while listeners add or
     * remove themselves without a ConcurrentModificationException.
     */
    private synchronized Collection<DownloadListener> snapshotReporters() {
        return new ArrayList<>(reporters);
    }

    public synchronized boolean addReporter(DownloadListener downloadReportHandler) {
        // A null listener is refused with false rather than stored.
        if (downloadReportHandler == null) {
            return false;
        }
        return reporters.add(downloadReportHandler);
    }

    public synchronized boolean removeReporter(DownloadListener downloadReportHandler) {
        // Removes one occurrence and returns false if the listener was not registered.
        return reporters.remove(downloadReportHandler);
    }

    public final void notifyDownloadCreate(long downloadId) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onCreate(downloadId);
        }
    }

    public final void notifyDownloadStart(long downloadId) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onStart(downloadId);
        }
    }

    public final void notifyDownloadOnWait(long downloadId, int status) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onWait(downloadId, status);
        }
    }

    public final void notifyDownloadPaused(long downloadId) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onPaused(downloadId);
        }
    }

    public final void notifyDownloadSuccess(long downloadId, String filePath) {
        // This method takes no context, so it uses the application context held by the Analytics
        // singleton.
        Analytics analytics = Analytics.getInstance();
        Context context = analytics.getAppContext();
        String fileName = findDownloadedFileName(context, downloadId);
        // The broadcast is skipped when no stored key matches the id, but the listeners below are
        // still notified with the given path.
        if (!TextUtils.isEmpty(fileName)) {
            Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS(fileName));
            intent.putExtra(StringDecryptor.decrypt(""), fileName);
            // Setting the package limits delivery of the broadcast to this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onSuccess(downloadId, filePath);
        }
    }

    public final void notifyDownloadFailed(long downloadId, String stack) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onFailed(downloadId, stack);
        }
    }

    public final void notifyProgressChanged(long downloadId, long bytesDownloaded, long bytesTotal) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onProgress(downloadId, bytesDownloaded, bytesTotal);
        }
    }

    /**
     * Passes a start timestamp, not a download id, as the first callback argument.
     */
    public final void notifyStartDownloadPrepared(long startTimeStamp, String stack) {
        for (DownloadListener reporter : snapshotReporters()) {
            reporter.onPrepared(startTimeStamp, stack);
        }
    }

    public abstract long enqueue(Context context, String url, String extras, String fileName, String userAgent, boolean over, boolean showNotification);

    public abstract long enqueue(Context context, String url, String extras, String fileName, boolean over, boolean showNotification);

    public abstract boolean isDownloading(int status);

    public abstract boolean isDownloading(Context context, long downloadId);

    public abstract boolean isDownloaded(Context context, long downloadId);

    public abstract File queryDownloadLocalFile(Context context, long downloadId);

    public abstract int queryDownloadStatus(Context context, long downloadId);

    public abstract void cancel(Context context, long downloadId);

    public abstract int statusStart();

    public abstract int statusPause();

    public abstract int statusFinish();

    public abstract int statusFailed();

    // Returns the stored key whose recorded download id matches, or null.
    private synchronized String findDownloadedFileName(Context context, long downloadId) {
        // Scans every stored key in order and returns the first one whose stored id equals
        // downloadId. Because the default is -1, keys without a stored id match only an id of -1.
        // This uses the same instance lock as the listener list.
        List<String> keys = CacheStore.getKeys(context, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        String result = null;
        if (keys != null) {
            for (String key : keys) {
                long id = CacheStore.getLong(context, Photo.key(key), StringDecryptor.decrypt(""), -1);
                if (id == downloadId) {
                    result = key;
                    break;
                }
            }
        }
        return result;
    }
}
