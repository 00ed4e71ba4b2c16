// Stand-in: the GL video-editing library's looping preview player; reads the source's size, renders no frames.
package app.camerax.app.gl;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Size;
import android.view.Surface;

public class Mp4Editor {
    private Size videoSize = new Size(0, 0);
    private GlRenderer listener;
    private Transformation transformation;

    public void setSurface(Surface surface, int width, int height) {
    }

    public void setListener(GlRenderer listener) {
        this.listener = listener;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    public void prepare() {
    }

    public void start() {
    }

    public void setLooping(boolean looping) {
    }

    public void setSource(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (w != null && h != null) videoSize = new Size(Integer.parseInt(w), Integer.parseInt(h));
        } catch (RuntimeException e) {
            // unreadable source: size stays 0x0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public Size getVideoSize() {
        return videoSize;
    }

    public void play(Context context, Uri uri) {
    }

    public void pause() {
    }

    public void release() throws InterruptedException {
    }
}
