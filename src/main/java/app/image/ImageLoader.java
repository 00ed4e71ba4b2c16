/*
 * Loads remote images into ImageViews through Glide, as the AdRegistry used by the picker. Every
 * load method first asks AdManager.isNetworkAvailable and does nothing when it is false, so the
 * ImageView keeps whatever it showed, without even a placeholder. Pausing always reaches Glide,
 * but resuming is skipped while offline. The instance is kept in a nested holder class, which the
 * JVM initialises once, on the first getInstance call.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.picker.camera.main.util.AdManager;
import app.picker.camera.main.api.AdRegistry;

    public class ImageLoader implements AdRegistry {
        @Override
        public void loadSized(Context context, ImageView imageView, String str, int i, int i2) {
            if (AdManager.isNetworkAvailable(context)) {
                Glide.with(context).load(str).override(i, i2).into(imageView);
            }
        }

        public static ImageLoader getInstance() {
            return InstanceHolder.INSTANCE;
        }

        public static final class InstanceHolder {
            public static final ImageLoader INSTANCE = new ImageLoader();
        }

        public ImageLoader() {}

        @Override
        public void load(Context context, String str, ImageView imageView) {
            if (AdManager.isNetworkAvailable(context)) {
                // The image is requested at 200 by 200 pixels and center-cropped to fill the view,
                // using Glide's automatic disk cache choice. The placeholder resource shows while
                // loading.
                Glide.with(context)
                     .load(str)
                     .override(200, 200)
                     .centerCrop()
                     .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                     .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                     .placeholder(2131232181)
                     .into(imageView);
            }
        }

        @Override
        public void loadSimple(Context context, String str, ImageView imageView) {
            if (AdManager.isNetworkAvailable(context)) {
                Glide.with(context).load(str).into(imageView);
            }
        }

        @Override
        public void pause(Context context) {
            // No network check here, so requests can always be paused.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resume(Context context) {
            // While offline, requests paused earlier stay paused until resume is called again with
            // a network available.
            if (AdManager.isNetworkAvailable(context)) {
                Glide.with(context).resumeRequests();
            }
        }

        @Override
        public void loadBitmap(Context context, String str, ImageView imageView) {
            if (AdManager.isNetworkAvailable(context)) {
                // This decodes as a Bitmap. The sizeMultiplier scales the 180 by 180 override, so
                // the image is loaded at 90 by 90 pixels. It is then center-cropped and has
                // 8-pixel rounded corners applied, in that order.
                Glide.with(context)
                     .asBitmap()
                     .load(str)
                     .override(180, 180)
                     .sizeMultiplier(0.5f)
                     .transform(
                         new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                         new RoundedCorners(8)
                     )
                     .placeholder(2131232181)
                     .into(imageView);
            }
        }
    }
