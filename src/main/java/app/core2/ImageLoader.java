package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageLoader {

    public interface ImageCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(String message);
    }

    public abstract void clear(Context context);

    public abstract void load(Context context, String url);

    public abstract void load(Context context, String url, ImageCallback callback);

    public abstract void loadTo(Context context, String url, ImageView view);

    public abstract void load(Context context, String url, int width, int height);

    public abstract void load(Context context, String url, ImageCallback callback, int width, int height);

    public abstract void loadTo(Context context, String url, ImageView view, int width, int height);
}
