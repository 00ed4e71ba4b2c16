/*
 * Loads images from URLs into bitmaps, backed by a small in-memory LRU cache and a file cache in
 * the app's external nox directory. Every public load call goes through loadAsync, which runs
 * loadInternal on the bolts background executor. loadInternal sends a memory hit straight to the
 * view, or else decodes the cached file, downloading it first if needed. DecodeTask carries the
 * callback and view through weak references, decodes with power-of-two subsampling toward the
 * requested size, and posts the bitmap to the view on the main thread.
 */
package app.image4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.LruCache;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import app.device2.FileUtils;
import app.device2.NibbleSwap;
import app.device2.TextHelper;
import app.download2.FileDownloadCallback;

@SuppressLint("LongLogTag")
public class ImageLoader extends app.core2.ImageLoader {

    /**
     * Shared by all loader instances and keyed by URL. LruCache counts each entry as 1 by default,
     * so the max size of 20 means at most 20 bitmaps.
     */
    public static MemoryCache memoryCache = new MemoryCache();

    public static MemoryCache getMemoryCache() {
        return memoryCache;
    }

    public static class MemoryCache extends LruCache<String, Bitmap> {

        public MemoryCache() {
            super(20);
        }

        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            onEntryRemoved(evicted, key, oldValue, newValue);
        }

        /**
         * Kept apart from entryRemoved so that subclasses can react to removals; this version just
         * defers to LruCache.
         */
        public void onEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }

    public static File getCacheFile(Context context, String url) {
        File dir = context.getExternalFilesDir("nox");
        // getExternalFilesDir gives null when shared storage is unavailable, and then no file
        // cache is used.
        if (dir == null) {
            return null;
        }

        if (dir != null && !dir.exists()) {
            dir.mkdir();
        }

        return new File(dir, TextHelper.toFileName(url));
    }

    @Override
    public void clear(Context context) {
        // Deletes the directory named by the swapped bytes, then the nox image directory. An
        // IOException from one deletion is ignored so that the other still runs.
        File dir = context.getExternalFilesDir(NibbleSwap.swap(new byte[]{22, -26, -26, 22}));
        if (dir != null && dir.exists()) {
            try {
                FileUtils.deleteRecursive(dir);
            } catch (IOException e) {
            }
        }

        dir = context.getExternalFilesDir("nox");
        if (dir != null && dir.exists()) {
            try {
                FileUtils.deleteRecursive(dir);
            } catch (IOException e) {
            }
        }
    }

    public static void loadInBackground(ImageLoader loader, Context context, String url, ImageCallback callback, ImageView view, int width, int height) {
        loader.loadInternal(context, url, callback, view, width, height);
    }

    public static class DecodeTask implements FileDownloadCallback.DownloadVerifier {

        /**
         * Weak references let the callback and view be collected while a download is pending.
         * Either may be gone by the time onDownloaded runs, and is then skipped.
         */
        public final WeakReference<ImageCallback> callbackRef;
        public final WeakReference<ImageView> viewRef;

        public int width;
        public int height;

        /**
         * Bound to the main looper, so view updates reach the UI thread whatever thread decodes.
         */
        public Handler handler;

        public DecodeTask(ImageCallback callback, ImageView view, int width, int height) {
            this(callback, view);
            this.width = width;
            this.height = height;
        }

        public DecodeTask(ImageCallback callback, ImageView view) {
            this.callbackRef = new WeakReference<>(callback);
            this.viewRef = new WeakReference<>(view);
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public boolean verify(String url, File file) {
            // Any downloaded file is accepted here; a bad image shows up later as a null decode
            // and onFailure.
            return true;
        }

        @Override
        public int getExpectedLength() {
            return 0;
        }

        @Override
        public void onDownloaded(String url, File file) {
            ImageCallback callback = callbackRef.get();
            final ImageView view = viewRef.get();

            // The larger side is the sampling target, so a 300x100 request samples toward 300 and
            // keeps both sides at least 300.
            int size = width > height ? width : height;

            final Bitmap bitmap = decode(file, size);
            if (bitmap == null) {
                if (callback != null) {
                    callback.onFailure("decode " + file.getAbsolutePath());
                }
                return;
            }

            if (callback != null) {
                // onSuccess runs on the decoding thread, not the main thread; only the view update
                // is posted.
                callback.onSuccess(bitmap);
            }

            if (view != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }

        public final Bitmap decode(File file, int size) {
            int w = width;
            int h = height;

            // Layout constants carry no pixel size, so they force a full-size decode, as does the
            // -1 default from calls that give no size.
            if (w == ViewGroup.LayoutParams.WRAP_CONTENT || w == ViewGroup.LayoutParams.MATCH_PARENT ||
                    h == ViewGroup.LayoutParams.WRAP_CONTENT || h == ViewGroup.LayoutParams.MATCH_PARENT) {
                w = h = -1;
            }

            Bitmap bitmap;
            if (w > -1 && h > -1) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the bounds into options, which sampleOptions turns
                // into an inSampleSize for the second, real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), sampleOptions(options, size));
            } else {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }

            return bitmap;
        }

        public static BitmapFactory.Options sampleOptions(BitmapFactory.Options options, int reqSize) {
            int width = options.outWidth;
            int height = options.outHeight;

            // Halves both sides while each half still reaches reqSize. A 1000x800 image with
            // reqSize 200 goes to 500x400 and then 250x200, and stops because 125 is below 200,
            // giving inSampleSize 4. Failed bounds, where outWidth is -1, also leave the scale at
            // 1.
            int scale = 1;

            while (true) {
                // a size of 0 or less sets no limit, so keep the full size
                if (reqSize <= 0 || width / 2 < reqSize || height / 2 < reqSize) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return o2;
        }

    }

    public final void loadInternal(Context context, final String url, final ImageCallback cb, final ImageView view, final int width, final int height) {
        final Bitmap bitmap = memoryCache.get(url);
        // A memory hit is used only when there is a view, and the callback is not called then.
        // Without a view the load goes on to the file path.
        if (bitmap != null && view != null) {
            Handler mainThreadHandler = new Handler(context.getMainLooper());
            mainThreadHandler.post(new Runnable() {
                public void run() {
                    view.setImageBitmap(bitmap);
                }
            });
            return;
        }

        ImageCallback callback = cb;
        if (callback != null) {
            final ImageCallback delegate = cb;
            // The wrapper stores each decoded bitmap under the url before passing it on, so loads
            // without a callback never fill memoryCache.
            callback = new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    memoryCache.put(url, bitmap);
                    delegate.onSuccess(bitmap);
                }

                @Override
                public void onFailure(String msg) {
                    delegate.onFailure(msg);
                }
            };
        }

        File file = getCacheFile(context, url);
        if (file == null) {
            return;
        }
        ImageLoader.DecodeTask decodeTask = new ImageLoader.DecodeTask(callback, view, width, height);
        // A non-empty cached file is decoded at once on this background thread; an empty or
        // missing one is downloaded to that path first.
        if (file.exists() && file.length() > 0L) {
            decodeTask.onDownloaded(url, file);
        } else {
            FileDownloadCallback.download(context, url, file, decodeTask);
        }
    }


    public final void loadAsync(final Context context, final String url, final ImageCallback callback, final ImageView view, final int width, final int height) {
        // Moves all loading, file decoding included, off the caller's thread. Any exception thrown
        // inside stays in the returned task, which is dropped.
        bolts.Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                loadInBackground(ImageLoader.this, context, url, callback, view, width, height);
                return null;
            }
        }, bolts.Task.BACKGROUND_EXECUTOR);
    }

    @Override
    public void load(final Context context, final String url) {
        loadAsync(context, url, null, null, -1, -1);
    }

    @Override
    public void load(final Context context, final String url, ImageCallback callback) {
        loadAsync(context, url, callback, null, -1, -1);
    }

    @Override
    public void loadTo(final Context context, final String url, final ImageView view) {
        int width = -1;
        int height = -1;

        if (view != null) {
            // Before layout these are 0, which makes sampleOptions keep the full size.
            width = view.getWidth();
            height = view.getHeight();
        }

        loadAsync(context, url, null, view, width, height);
    }

    @Override
    public void load(final Context context, final String url, final int w, final int h) {
        loadAsync(context, url, null, null, w, h);
    }

    @Override
    public void load(final Context context, final String url, final ImageCallback cb, final int w, final int h) {
        loadAsync(context, url, cb, null, w, h);
    }

    @Override
    public void loadTo(final Context context, final String url, final ImageView view, final int w, final int h) {
        loadAsync(context, url, null, view, w, h);
    }


}
