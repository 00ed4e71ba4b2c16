/*
 * Downloads a URL asynchronously through one shared OkHttp client into a temp file beside the
 * target, then lets a DownloadVerifier accept or reject it. When the verifier's expected length is
 * positive, the written size is checked against it before verify is called. Only when both checks
 * pass is the target replaced and onDownloaded called. A rejected or failed body has its temp file
 * deleted.
 */
package app.download2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.camera.home.StringDecryptor;
import streams.FileSink;
import streams.SinkUtils;

public class FileDownloadCallback implements Callback {

    /**
     * Created lazily by getClient and reused by every download, so connections are pooled.
     */
    public static OkHttpClient client;

    public final String url;
    public final File file;
    public final DownloadVerifier verifier;

    public static void download(Context context, String url, File file, DownloadVerifier verifier) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once; onResponse or onFailure runs later on an OkHttp worker thread.
        getClient().newCall(request).enqueue(new FileDownloadCallback(url, file, verifier));
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // Timeouts are 10 s to connect, 20 s per write and 30 s per read; redirects are
            // followed and failed connections are retried.
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public FileDownloadCallback(String url, File file, DownloadVerifier verifier) {
        this.url = url;
        this.file = file;
        this.verifier = verifier;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx response is closed and dropped, and the target file is left untouched.
        if (!response.isSuccessful()) {
            response.close();
            return;
        }
        // The body goes to a temp file first; only a verified download replaces the target file.
        File tempFile = File.createTempFile(file.getName(), StringDecryptor.decrypt(""), file.getParentFile());
        // The expected length is an int, so the size check covers bodies of at most 2147483647
        // bytes. A value of 0 or less, or no verifier, means the whole body is written.
        int contentLength = verifier != null ? verifier.getExpectedLength() : 0;
        ResponseBody body = response.body();
        FileSink sink = SinkUtils.buffer(SinkUtils.sink(tempFile));
        try {
            if (contentLength > 0) {
                sink.write(body.source(), contentLength);
            } else {
                sink.writeAll(body.source());
            }
        } catch (IOException e) {
            // A short body or a broken connection leaves no part file behind.
            tempFile.delete();
            throw e;
        } finally {
            // Runs after the catch, so the sink and the response are closed on both paths and the
            // IOException still reaches OkHttp.
            sink.close();
            response.close();
        }
        // A positive expected length must match the written size.
        if (contentLength > 0) {
            long fileLength = tempFile.length();
            // For example, an expected length of 1000 with 998 bytes written deletes the temp file
            // and returns without calling the verifier.
            if (contentLength != fileLength) {
                tempFile.delete();
                return;
            }
        }
        if (verifier != null) {
            // verify is given the temp file, so a rejected download never touches the existing
            // target.
            if (!verifier.verify(url, tempFile)) {
                tempFile.delete();
                return;
            }
            // The old target is removed first so the rename can take its name; onDownloaded then
            // gets the target path, not the temp path.
            file.delete();
            tempFile.renameTo(file);
            verifier.onDownloaded(url, file);
        }
        // After a successful rename nothing is left at the temp path, so this delete finds
        // nothing.
        tempFile.delete();
    }

    public interface DownloadVerifier {
        int getExpectedLength();

        boolean verify(String url, File archive);

        void onDownloaded(String url, File archive);
    }
}
