// Stand-in: the GL video-editing library's exporter. Runs the export renderer's life cycle and writes the
// source's bytes (no GL re-encoding here) to a new video in MediaStore's Movies, reporting progress and the result.
package app.camerax.app.gl;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Processor {
    public interface Callback {
        void onProgress(long total, long current);

        void onSuccess(Uri outputUri);
    }

    private Uri inputUri;
    private int rotation;
    private GlRenderer renderer;
    private Callback callback;

    public void setInputUri(Uri inputUri) {
        this.inputUri = inputUri;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setExportCallback(GlRenderer renderer) {
        this.renderer = renderer;
    }

    public void setProgressListener(Callback callback) {
        this.callback = callback;
    }

    public void export(Context context) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "export-" + System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        Uri out = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (out == null) throw new IOException("no output");
        if (renderer != null) renderer.create();
        long total;
        try (InputStream in = context.getContentResolver().openInputStream(inputUri);
             OutputStream os = context.getContentResolver().openOutputStream(out)) {
            if (in == null || os == null) throw new IOException("cannot open " + inputUri);
            byte[] buf = new byte[8192];
            total = 0;
            for (int n; (n = in.read(buf)) > 0; total += n) {
                os.write(buf, 0, n);
            }
        }
        if (renderer != null) renderer.destroy();
        if (callback != null) {
            callback.onProgress(total, total);
            callback.onSuccess(out);
        }
    }
}
