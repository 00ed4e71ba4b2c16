// Stand-in: the file download library's task (renamed): downloads its url to its path on a worker
// thread and tells its listener on the main thread, as the library does.
package app.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityHolder {

    public static final AtomicInteger IDS = new AtomicInteger();

    public final String url;
    public final int id = IDS.incrementAndGet();
    public String path;
    public CopyDialog listener;
    public final Handler main = new Handler(Looper.getMainLooper());

    public ActivityHolder(String url) {
        this.url = url;
    }

    public ActivityHolder setPath(String path) {
        this.path = path;
        return this;
    }

    public ActivityHolder setListener(CopyDialog listener) {
        this.listener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetFilePath() {
        return path;
    }

    public String getFilename() {
        return path == null ? null : new File(path).getName();
    }

    public int getId() {
        return id;
    }

    public int start() {
        main.post(() -> listener.fetchStart(this, 0, 0));
        new Thread(this::run).start();
        return id;
    }

    public void run() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + c.getResponseCode());
            }
            int total = c.getContentLength();
            main.post(() -> listener.taskStart(this));
            main.post(() -> listener.connected(this, c.getHeaderField("ETag"), false, 0, total));
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            int done = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int soFar = done;
                    main.post(() -> listener.progress(this, soFar, total));
                }
            }
            main.post(() -> listener.taskEnd(this));
        } catch (Exception e) {
            main.post(() -> listener.taskError(this, e));
        }
    }
}
