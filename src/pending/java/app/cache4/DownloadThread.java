/*
 * Runs one HTTP download for a DownloadTask on its own thread. run first picks the URL, using a
 * value cached in PageJson.codec when the task is cached, and otherwise the task's own urlString.
 * It then loops, opening connections and following redirects by hand, with retryCount counting the
 * attempts. On a 200 response saveBody reads the headers through readHeaders, fills in the task's
 * uri, key and length, and passes the task to DownloadStore.enqueue before task.finish completes
 * it. Failures become ConfigRegistrarOne codes that reach task.onError, with lastResponseCode
 * carrying the latest HTTP status.
 */
package app.cache4;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.cache.json.PageJson;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import static app.camera.home.StringDecryptor.decrypt;

public class DownloadThread extends Thread {

    /**
     * Counts connection attempts across the loop in run, redirects and 403 retries included;
     * saveBody also reads it.
     */
    public int retryCount;

    /**
     * Holds the status of the latest response, or 0 if none arrived, and is passed to every
     * onError call.
     */
    public int lastResponseCode;

    /**
     * Set by readHeaders and compared with task.key in saveBody.
     */
    public String contentType;

    public DownloadTask task;

    public Context context;
    public DownloadListener listener;

    public DownloadThread(Context context, DownloadTask task, DownloadListener listener) {
        this.task = task;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        URL url;
        String urlString = "";
        try {
            try {
                // The cached value is used only when the task is cached and has a non-empty
                // cacheKey; an empty stored value falls back to task.urlString.
                if (PageJson.codec.isCached(task.key, task.path)
                        && !TextUtils.isEmpty(task.cacheKey)) {
                    String cached = PageJson.codec.load(task.cacheKey);

                    if (!TextUtils.isEmpty(cached)) {
                        urlString = cached;
                    }
                }

                if (TextUtils.isEmpty(urlString)) {
                    urlString = task.urlString.toString();
                }
                // Spaces are replaced before parsing, and the result is written back so later
                // steps and callbacks see the same string.
                task.urlString = urlString.replace(" ", decrypt(""));
                url = new URL(task.urlString);
            } catch (MalformedURLException e) {
                // A malformed URL maps to code 400; any other failure before the loop maps to 491.
                throw new ConfigRegistrarOne(400, e);
            }
        } catch (ConfigRegistrarOne e) {
            this.task.onError(e.getCode(), lastResponseCode, e.getMessage());
            return;
        } catch (Throwable e) {
            this.task.onError(491, lastResponseCode, e.getMessage());
            return;
        }

        while (true) {
            HttpURLConnection connection = null;
            try {
                // Because of the post-increment, passes with retryCount 0 through 6 go ahead, so
                // at most seven connections open per run; the eighth pass fails with 497.
                if (retryCount++ >= 7) {
                    throw new ConfigRegistrarOne(497, decrypt(""));
                }

                try {
                    connection = (HttpURLConnection) url.openConnection();
                    // Redirects are handled below so each hop counts against the attempt limit and
                    // task.lastLocation is recorded.
                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(DownloadSettings.connectTimeout(context));
                    connection.setReadTimeout(DownloadSettings.readTimeout(context));
                    addHeaders(connection);
                    int responseCode = connection.getResponseCode();
                    lastResponseCode = responseCode;
                    String message;
                    switch (responseCode) {
                        case 200:
                            // A contentLength of -1 or more sends the start notice; values below
                            // -1 skip it.
                            if (this.task.contentLength >= -1) {
                                GarroDexResultFragment.notifyStart(context, task.fileName, task.urlString, task.extra);
                            }
                            saveBody(connection);
                            // finish runs only if saveBody returns normally; a throw from saveBody
                            // is caught below and reported instead.
                            task.finish();
                            return;
                        case 301:
                        case 302:
                        case 303:
                        case 307:
                            message = connection.getHeaderField(decrypt(""));
                            message = new URL(url, message).toString().replace(" ", decrypt(""));
                            url = new URL(message);
                            task.lastLocation = message;
                            // Only a 301 rewrites task.urlString; 302, 303 and 307 change just the
                            // loop's url.
                            if (responseCode == 301) {
                                this.task.urlString = url.toString();
                            }
                            continue;
                        case 403:
                            // If either of these request headers was set, the task is reset and
                            // the loop tries again; otherwise the 403 is handled like a 503.
                            if (!TextUtils.isEmpty(connection.getRequestProperty(decrypt("")))
                                    || !TextUtils.isEmpty(connection.getRequestProperty(decrypt("")))) {
                                this.task.resetTask();
                                continue;
                            }
                            // falls through
                        case 503: {
                            // The declared length is stored on the task before the failure is
                            // raised.
                            readDeclaredLength(connection);
                            throw new ConfigRegistrarOne(503, connection.getResponseMessage());
                        }
                        case 500:
                            throw new ConfigRegistrarOne(500, connection.getResponseMessage());
                        default:
                            // Any other status goes to report, and the throw after it stops
                            // control from reaching another pass.
                            ConfigRegistrarOne.report(responseCode, connection.getResponseMessage());
                            // report() is not expected to return
                            throw null;
                    }
                } catch (IOException e) {
                    GarroDexResultFragment.logError(e.getMessage());
                    e.printStackTrace();
                    // I/O failures are logged and reported as code 495 without another attempt.
                    throw new ConfigRegistrarOne(495, e);
                } finally {
                    if (connection != null) {
                        // Runs on every exit from the attempt, including the continue after a
                        // redirect, so each connection closes before the next opens.
                        connection.disconnect();
                    }
                }
            } catch (ConfigRegistrarOne e) {
                this.task.onError(e.getCode(), lastResponseCode, e.getMessage());
                return;
            } catch (Throwable e) {
                this.task.onError(491, lastResponseCode, e.getMessage());
                return;
            }
        }
    }

    /**
     * Task headers with an empty name or value are skipped. The user-agent value is added only
     * when the task headers did not set that header, and the last call replaces any earlier value
     * of its header.
     */
    public final void addHeaders(HttpURLConnection connection) {
        for (Pair<String, String> header : task.headers()) {
            if (TextUtils.isEmpty(header.second) || TextUtils.isEmpty(header.first)) {
                continue;
            }
            connection.addRequestProperty(header.first, header.second);
        }

        if (connection.getRequestProperty(decrypt("")) == null) {
            connection.addRequestProperty(decrypt(""), userAgentOrEmpty());
        }

        connection.setRequestProperty(decrypt(""), decrypt(""));
    }

    /**
     * The length header is read only when the first header checked here is absent, and otherwise
     * stays -1; only a positive length overwrites task.contentLength. A task with no uri gets a
     * generated file name inside the download directory, which is created if missing. If the range
     * header does not match, downloaded resets to 0, and a length still at -1 sends the download
     * notice.
     */
    public final void readHeaders(HttpURLConnection connection) {
        this.contentType = HeaderUtils.cleanMime(connection.getContentType());
        this.task.etag = connection.getHeaderField(decrypt(""));
        long contentLength = connection.getHeaderField(decrypt("")) == null ?
                HeaderUtils.getLongHeader(connection, decrypt(""), -1L) : -1L;

        if (contentLength > 0) {
            task.contentLength = contentLength;
        }

        String contentDisposition = connection.getHeaderField(decrypt(""));
        if (TextUtils.isEmpty(this.task.uri)) {
            String fileName = FileNames.generateName(task.urlString, contentDisposition, contentType);
            File dir = new File(StorageUtils.getDownloadDir(context));
            if (!dir.exists()) dir.mkdirs();
            task.uri = Uri.withAppendedPath(Uri.fromFile(dir), fileName).toString();
        }

        String acceptRanges = connection.getHeaderField(decrypt(""));
        if (TextUtils.equals(decrypt(""), acceptRanges)) {
            this.task.acceptsRanges = true;
        } else {
            //not acceptsRanges
            this.task.acceptsRanges = false;
            this.task.downloaded = 0;

            if (!TextUtils.isEmpty(task.path)) {
                new File(task.path);
            }
        }

        boolean unknownLength = task.contentLength == -1;
        if (unknownLength) {
            GarroDexResultFragment.notifyDownload(context, task.fileName, task.urlString, task.extra);
        }
    }

    /**
     * Falls back to a fixed default when the task has no user agent.
     */
    public final String userAgentOrEmpty() {
        return task.userAgent == null ? decrypt("") : task.userAgent;
    }

    /**
     * readHeaders runs first so contentType and task.uri are set; a cached task returns here
     * without being enqueued.
     */
    public final void saveBody(HttpURLConnection connection) {
        readHeaders(connection);

        if (PageJson.codec.isCached(task.key, task.path))
            return;

        if (AdHolder.getConfig(context.getApplicationContext()).enabled) {
            // When enabled, the extension is swapped if more than one attempt was needed and the
            // type differs from task.key, or if uri ends with the given suffix. The uri keeps
            // everything up to and including the last separator and gets the MimeTypeMap
            // extension, so image/png yields png; if no separator is found the whole uri becomes
            // the extension.
            if ((retryCount > 1 && !TextUtils.equals(task.key, contentType))
                    || task.uri != null && task.uri.endsWith(decrypt(""))) {
                if (!TextUtils.isEmpty(contentType)) {
                    String ext = MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentType);

                    if (ext != null && ext.length() != 0
                            && !decrypt("").equals(ext)
                            && !decrypt("").equals(ext)) {
                        int dotIndex = task.uri.lastIndexOf(decrypt(""));
                        task.uri = task.uri.substring(0, dotIndex + 1) + ext;
                        task.key = contentType;
                    }
                }
            }
        }

        // A task still without a key takes the content type as its key.
        if (TextUtils.isEmpty(task.key)) {
            if (!TextUtils.isEmpty(contentType)) {
                task.key = contentType;
            }
        }

        // The store's return value replaces task.path, and the listener is passed through.
        task.path = DownloadStore.enqueue(context, task.urlString,
                task.uri, null, null, task.key,
                task.mimeType, task.contentLength, listener);
    }

    /**
     * getHeaderFieldInt returns -1 for a missing or unparsable header, and that value, like any
     * negative one, is stored as 0.
     */
    public final void readDeclaredLength(HttpURLConnection connection) {
        task.declaredLength = connection.getHeaderFieldInt(decrypt(""), -1);
        if (task.declaredLength < 0) {
            task.declaredLength = 0;
        }
    }
}
