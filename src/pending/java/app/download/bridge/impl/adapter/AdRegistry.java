/*
 * Adapts a ConfigRepository-based download engine to the AbstractDownloadManager contract: it
 * builds and enqueues requests, looks up task rows by id through a Cursor, and cancels tasks.
 * Engine events reach the base class by one path: the listener callback calls the static dispatch
 * helpers, which call the matching notify methods. The constructor registers that callback with
 * the repository singleton for the app context, and the initialized flag limits this to once per
 * instance. Status codes are plain ints shared by the status methods, isDownloading and the query
 * methods.
 */
package app.download.bridge.impl.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.download2.AbstractDownloadManager;
import app.cache4.ConfigRepository;
import app.cache4.EventCallback;
import app.task.TaskItem;
import app.cache8.AppContext;

import java.io.File;

public class AdRegistry extends AbstractDownloadManager {

    /**
     * Set to true the first time initListener registers the callback; it is checked and set under
     * the instance lock, so the callback is added only once per instance.
     */
    public boolean initialized = false;

    public AdRegistry() {
        // Field initializers, including listener and initialized, run before this constructor
        // body, so the callback handed to addListener is already built.
        synchronized (AdRegistry.class) {
            initListener(AppContext.getContext());
        }
    }

    /**
     * Forwards each engine event to the matching dispatch helper. Cancel and finish events are
     * ignored, and only progress, wait and failure check the task item for null.
     */
    public final EventCallback listener = new EventCallback() {

        @Override
        public void onCancel(long taskId) {
        }

        @Override
        public void onCreate(long taskId) {
            dispatchCreate(AdRegistry.this,taskId);
        }

        @Override
        public void onStart(long taskId) {
            dispatchStart(AdRegistry.this,taskId);
        }

        @Override
        public void onProgress(TaskItem taskItem) {
            if (taskItem != null) {
                // The id is narrowed to int before being widened back to the long parameter;
                // downloaded and total are passed through unchanged.
                dispatchProgress(AdRegistry.this,(int) taskItem.id, taskItem.downloaded, taskItem.total);
            }
        }

        @Override
        public void onWait(TaskItem taskItem) {
            if (taskItem != null) {
                dispatchWait(AdRegistry.this,taskItem.id, taskItem.waitCount);
            }
        }

        @Override
        public void onPause(TaskItem taskItem) {
            dispatchPause(AdRegistry.this,taskItem.id);

        }

        @Override
        public void onSuccess(TaskItem taskItem) {
            dispatchSuccess(AdRegistry.this,(int) taskItem.id, taskItem.path);

        }

        @Override
        public void onFailed(TaskItem taskItem) {
            if (taskItem != null) {
                dispatchFailed(AdRegistry.this,(int) taskItem.id, taskItem.reason);
            }
        }

        @Override
        public void onFinish(TaskItem taskItem) {

        }
    };

    /**
     * Each static helper forwards its arguments unchanged to one notify method of the given
     * instance.
     */
    public static void dispatchStart(AdRegistry adRegistry, long taskId) {
        adRegistry.notifyDownloadStart(taskId);
    }

    public static void dispatchWait(AdRegistry adRegistry, long taskId,int waitCount) {
        adRegistry.notifyDownloadOnWait(taskId,waitCount);
    }

    public static void dispatchSuccess(AdRegistry adRegistry,long taskId, String path) {
        adRegistry.notifyDownloadSuccess(taskId,path);
    }

    public static void dispatchProgress(AdRegistry adRegistry,long taskId, long downloaded,long total) {
        adRegistry.notifyProgressChanged(taskId,downloaded,total);
    }

    public static void dispatchPause(AdRegistry adRegistry,long taskId) {
        adRegistry.notifyDownloadPaused(taskId);
    }

    public static void dispatchCreate(AdRegistry adRegistry,long taskId) {
        adRegistry.notifyDownloadCreate(taskId);
    }

    public static void dispatchFailed(AdRegistry adRegistry,long taskId, String reason) {
        adRegistry.notifyDownloadFailed(taskId,reason);
    }

    /**
     * Can be called again safely: the flag check means a second call does not register the
     * callback twice.
     */
    public final void initListener(Context context) {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                ConfigRepository.getInstance(context).addListener(listener);
            }
        }
    }

    // ---------------- 状态 ----------------

    @Override
    public int statusFinish() {
        // These codes are reused elsewhere in this class: isDownloaded compares against 8, and
        // queryDownloadStatus falls back to 16.
        return 8;
    }

    @Override
    public int statusStart() {
        return 2;
    }

    @Override
    public int statusFailed() {
        return 16;
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public boolean isDownloading(int status) {
        // Codes 1, 2, 4, 32 and 64 count as downloading, so a paused task (4) does too, while
        // finished (8) and failed (16) do not.
        switch (status) {
            case 1:
            case 2:
            case 4:
            case 32:
            case 64:
                return true;
            default:
                return false;
        }
    }

    // ---------------- 下载 ----------------

    @Override
    public long enqueue(Context context, String url, String path, String fileName, boolean wifiOnly, boolean showNotification) {
        // Defaults the MIME type to the Android package archive type, then uses the full overload.
        return enqueue(context, url, path, fileName, "application/vnd.android.package-archive", wifiOnly, showNotification);
    }

    @Override
    public long enqueue(Context context, String url, String path, String fileName, String mimeType, boolean wifiOnly, boolean showNotification) {
        ConfigRepository cfg = ConfigRepository.getInstance(context);
        Uri fromFile = Uri.parse(url);
        ConfigRepository.Request request = new ConfigRepository.Request(fromFile);

        // 删除旧文件
        File downloadDir = getNeptuneDownloadDir(context);
        // Removes any existing file at the same relative path under the download directory, so the
        // new download does not find an old file at its destination.
        File oldFile = new File(downloadDir, path);
        if (oldFile.exists()) {
            oldFile.delete();
        }
        request.setDestination(getNeptuneDownloadDir(context), path);
        request.setVisibleInDownloadsUi(false);
        // Maps wifiOnly to network type 2; otherwise type 1 is used.
        request.setAllowedNetworkTypes(wifiOnly ? 2 : 1);
        request.setNotificationVisibility(
                showNotification
                        ? 2
                        : -1
        );
        // fileName is used only as the request title; the name on disk comes from path.
        request.setTitle(fileName);
        request.setMimeType(mimeType);
        // The id returned here is the taskId that the query and cancel methods take.
        return cfg.enqueue(request);
    }

    // ---------------- 状态查询 ----------------

    @Override
    public boolean isDownloading(Context context, long taskId) {
        // A negative id returns false without a query; a null cursor or a cursor with no rows also
        // gives false.
        if (taskId < 0) {
            return false;
        }
        ConfigRepository.Query query = new ConfigRepository.Query();
        query.setId(taskId);
        boolean res = false;
        Cursor c = ConfigRepository.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int statusColumn = c.getColumnIndex("status");
                    int status = c.getInt(statusColumn);
                    res = isDownloading(status);
                }
            } finally {
                // Closing in finally releases the cursor even if a column read throws.
                c.close();
            }
        }
        return res;
    }

    @Override
    public boolean isDownloaded(Context context, long taskId) {
        if (taskId < 0) {
            return false;
        }
        ConfigRepository.Query query = new ConfigRepository.Query();
        query.setId(taskId);

        boolean res = false;
        Cursor c = ConfigRepository.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int statusColumn = c.getColumnIndex("status");
                    int status = c.getInt(statusColumn);
                    // 8 is the code statusFinish returns, so only finished tasks count as
                    // downloaded.
                    res = status == 8;
                }
            } finally {
                c.close();
            }
        }
        return res;
    }

    @Override
    public int queryDownloadStatus(Context context, long taskId) {
        ConfigRepository.Query query = new ConfigRepository.Query();
        query.setId(taskId);
        // Defaults to 16 (statusFailed) when there is no cursor or no row. Unlike the boolean
        // queries, this method does not skip negative ids.
        int status = 16;
        Cursor c = ConfigRepository.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int statusColumn = c.getColumnIndex("status");
                    status = c.getInt(statusColumn);
                }
            } finally {
                c.close();
            }
        }
        return status;
    }

    @Override
    public File queryDownloadLocalFile(Context context, long taskId) {
        ConfigRepository.Query query = new ConfigRepository.Query();
        query.setId(taskId);

        String path = null;
        Cursor c = ConfigRepository.getInstance(context).query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    int localUriColumn = c.getColumnIndex("local_uri");
                    String localUri = c.getString(localUriColumn);
                    path = Uri.parse(localUri).getPath();
                }
            } finally {
                c.close();
            }
        }
        // Returns null when there is no row or the path is null or empty, rather than an empty
        // File.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    // ---------------- 取消 ----------------

    @Override
    public void cancel(Context context, final long taskId) {
        ConfigRepository cfg = ConfigRepository.getInstance(context);
        // Cancelling is passed straight to the repository; any resulting event arrives through
        // onCancel, which does nothing.
        cfg.cancel(taskId);
    }
}
