package download.manager.core;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import app.cache4.EventCallback;
import app.task.TaskItem;

// The app's download engine: each request is fetched on a background thread; its row answers
// "status" (1 waiting, 2 running, 8 done, 16 failed) and "local_uri", and the listener hears each step.
public class DownloadEngine {
    public static DownloadEngine instance;

    public final Map<Long, TaskItem> tasks = new ConcurrentHashMap<>();
    public final AtomicLong nextId = new AtomicLong(1);
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public EventCallback listener;

    public static synchronized DownloadEngine getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadEngine();
        }
        return instance;
    }

    public void setListener(EventCallback listener) {
        this.listener = listener;
    }

    public long enqueue(DownloadRequest request) {
        TaskItem item = new TaskItem();
        item.mId = nextId.getAndIncrement();
        item.mUrl = request.uri.toString();
        item.mPath = new File(request.directory, request.fileName).getAbsolutePath();
        item.mFileName = request.fileName;
        item.mTitle = request.title;
        item.mRemark = request.description;
        item.mSupportNetWork = request.networkType;
        item.mPriority = request.priority;
        item.mStatus = 1;
        tasks.put(item.mId, item);
        if (listener != null) {
            listener.onCreate(item.mId);
        }
        executor.execute(() -> download(item));
        return item.mId;
    }

    public void download(TaskItem item) {
        item.mStatus = 2;
        if (listener != null) {
            listener.onStart(item.mId);
        }
        File file = new File(item.mPath);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(item.mUrl).openConnection();
            item.mHttpCode = connection.getResponseCode();
            if (item.mHttpCode != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + item.mHttpCode);
            }
            item.mTotalBytes = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!tasks.containsKey(item.mId)) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    item.mCurrentByte += read;
                    if (listener != null) {
                        listener.onProgress(item);
                    }
                }
            }
            item.mStatus = 8;
            if (listener != null) {
                listener.onDownloadSuccess(item);
            }
        } catch (Exception e) {
            item.mStatus = 16;
            item.mFailMsg = e.toString();
            if (listener != null) {
                listener.onFailed(item);
            }
        }
    }

    public void cancel(long id) {
        TaskItem item = tasks.remove(id);
        if (item != null) {
            new File(item.mPath).delete();
            if (listener != null) {
                listener.onCanceled(item);
            }
        }
    }

    public Cursor query(TaskQuery query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "status", "local_uri"});
        TaskItem item = tasks.get(query.id);
        if (item != null) {
            cursor.addRow(new Object[]{item.mId, item.mStatus, Uri.fromFile(new File(item.mPath)).toString()});
        }
        return cursor;
    }

    public static class DownloadRequest {
        public final Uri uri;
        public String directory;
        public String fileName;
        public boolean visibleInNotification;
        public int networkType;
        public int priority;
        public String title;
        public String description;

        public DownloadRequest(Uri uri) {
            this.uri = uri;
        }

        public void setDestination(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
        }

        public void setVisibleInNotification(boolean visible) {
            this.visibleInNotification = visible;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public static class TaskQuery {
        public long id = -1;

        public void setFilterById(long id) {
            this.id = id;
        }
    }
}
