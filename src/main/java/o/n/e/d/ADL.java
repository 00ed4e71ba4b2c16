/*
 * Adapts the singleton DownloadEngine to AbstractDownloadManager. The constructor registers one
 * EventCallback with the engine, and that callback relays engine events to the matching notify
 * methods of the base class. Enqueue builds a request that targets the Neptune download directory
 * with a network type and priority. The status checks query the engine by id and read the "status"
 * or "local_uri" column from the first row of the cursor. Status codes are plain ints: 2 start, 4
 * pause, 8 finish, 16 failed, with 1, 32 and 64 also counted as in progress.
 */
package o.n.e.d;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.File;

import app.cache8.AppContext;
import app.download2.AbstractDownloadManager;
import download.manager.core.DownloadEngine;
import app.cache4.EventCallback;
import app.task.TaskItem;

@Keep
public class ADL extends AbstractDownloadManager {
    public static final String TAG = "DefaultDownloader";
    public static final boolean DEBUG = false;
    /**
     * Set under this instance's lock so each ADL registers its callback with the engine at most
     * once.
     */
    public boolean mIsListenerAdded = false;

    /**
     * Deleted and canceled events are not relayed. Progress, success and failure pass the id
     * narrowed to int, while start, wait, pause and create pass the long id.
     */
    public EventCallback mDownloadListener = new EventCallback() {
        @Override
        public void onStart(long id) {
            notifyDownloadStart(id);
        }

        @Override
        public void onWait(TaskItem item) {
            if (item != null) {
                notifyDownloadOnWait(item.mId, item.mStatus);
            }
        }

        @Override
        public void onPaused(TaskItem item) {
            notifyDownloadPaused(item.mId);
        }

        @Override
        public void onDeleted(long id) {

        }

        @Override
        public void onCreate(long id) {
            notifyDownloadCreate(id);
        }

        @Override
        public void onProgress(TaskItem item) {
            if (item != null)
                notifyProgressChanged((int) item.mId, item.mCurrentByte, item.mTotalBytes);
        }

        @Override
        public void onDownloadSuccess(TaskItem item) {
            notifyDownloadSuccess((int) item.mId, item.mPath);
        }

        @Override
        public void onFailed(TaskItem item) {
            if (item != null)
                notifyDownloadFailed((int) item.mId, item.mFailMsg);
        }

        @Override
        public void onCanceled(TaskItem item) {

        }
    };

    public ADL() {
        // Takes the class lock and then the instance lock in initListener; the engine is reached
        // through the application context from AppContext.
        synchronized (ADL.class) {
            initListener(AppContext.getContext());
        }
    }

    private void initListener(Context context) {
        synchronized (this) {
            if (!mIsListenerAdded) {
                mIsListenerAdded = true;
                DownloadEngine.getInstance(context).setListener(mDownloadListener);
            }
        }
    }

    @Override
    public void cancel(Context context, long downloadId) {
        DownloadEngine.getInstance(context).cancel(downloadId);
    }

    @Override
    public long enqueue(Context context, String url, String fileName, String title, String description, boolean allowMobile, boolean needsUserConfirm) {
        DownloadEngine manager = DownloadEngine.getInstance(context);
        DownloadEngine.DownloadRequest request = new DownloadEngine.DownloadRequest(Uri.parse(url));
        // Any existing file with the target name is deleted first, so the new download does not
        // start next to an old file.
        File localFile = new File(getNeptuneDownloadDir(context), fileName);
        if (localFile.exists()) {
            localFile.delete();
        }
        request.setDestination(getNeptuneDownloadDir(context), fileName);
        request.setVisibleInNotification(false);
        // allowMobile true maps to network type 2, false to 1.
        request.setNetworkType(allowMobile ? 2 : 1);
        // needsUserConfirm true maps to priority 2, false to -1.
        request.setPriority(needsUserConfirm ? 2 : -1);
        request.setTitle(title);
        request.setDescription(description);
        return manager.enqueue(request);
    }

    @Override
    public long enqueue(Context context, String url, String fileName, String title, boolean allowMobile, boolean needsUserConfirm) {
        // This overload fills the description argument with the APK MIME type string.
        return enqueue(context, url, fileName, title, "application/vnd.android.package-archive", allowMobile, needsUserConfirm);
    }

    @Override
    public boolean isDownloaded(Context context, long downloadId) {
        boolean success = false;
        // Negative ids return false without querying the engine.
        if (downloadId < 0) {
            return false;
        }
        DownloadEngine.TaskQuery query = new DownloadEngine.TaskQuery();
        query.setFilterById(downloadId);
        Cursor cursor = DownloadEngine.getInstance(context).query(query);
        if (cursor != null) {
            // Only the first row counts, and only status 8 (the value statusFinish returns) means
            // downloaded.
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == 8) {
                success = true;
            }
            cursor.close();
        }
        return success;
    }

    @Override
    public int queryDownloadStatus(Context context, long downloadId) {
        DownloadEngine.TaskQuery query = new DownloadEngine.TaskQuery();
        query.setFilterById(downloadId);
        Cursor cursor = DownloadEngine.getInstance(context).query(query);
        // Defaults to 16, the value statusFailed returns, when the cursor is null or has no rows.
        int status = 16;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex("status"));
            }
            cursor.close();
        }
        return status;
    }

    @Override
    public boolean isDownloading(Context context, long downloadId) {
        boolean pending = false;
        if (downloadId < 0) {
            return false;
        }
        DownloadEngine.TaskQuery query = new DownloadEngine.TaskQuery();
        query.setFilterById(downloadId);
        Cursor cursor = DownloadEngine.getInstance(context).query(query);
        if (cursor != null) {
            if (cursor.moveToFirst() && isDownloading(cursor.getInt(cursor.getColumnIndex("status")))) {
                pending = true;
            }
            cursor.close();
        }
        return pending;
    }

    @Override
    @Nullable
    public File queryDownloadLocalFile(Context context, long downloadId) {
        DownloadEngine.TaskQuery query = new DownloadEngine.TaskQuery();
        query.setFilterById(downloadId);
        Cursor cursor = DownloadEngine.getInstance(context).query(query);
        String localFilePath = null;
        if (cursor != null && cursor.moveToFirst()) {
            localFilePath = Uri.parse(cursor.getString(cursor.getColumnIndex("local_uri"))).getPath();
        }
        if (cursor != null) {
            cursor.close();
        }
        // A null or empty path yields null rather than a File.
        if (TextUtils.isEmpty(localFilePath)) {
            return null;
        } else {
            return new File(localFilePath);
        }
    }

    // Statuses that count as a download still in progress.
    @Override
    public boolean isDownloading(int status) {
        // Status 4 (pause) counts as in progress here, while 8 (finished) and 16 (failed) do not.
        return status == 1 || status == 2 || status == 4 || status == 32 || status == 64;
    }

    /**
     * These four codes match the literals used above: 16 is the fallback of queryDownloadStatus
     * and 8 the finished check in isDownloaded.
     */
    @Override
    public int statusFailed() {
        return 16;
    }

    @Override
    public int statusFinish() {
        return 8;
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public int statusStart() {
        return 2;
    }
}
