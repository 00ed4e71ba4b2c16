/*
 * Turns a Base64-encoded image string into a Drawable scaled for the screen: the string is decoded
 * to bytes, read by BitmapFactory with a source density, and wrapped in a BitmapDrawable, with
 * null returned on any failure.
 */
package app.device.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

import app.security.codec.Base64Codec;

/**
 * 将编码字符串解码为 Drawable
 * */
public class DrawableLoader {
    public static Drawable loadDrawable(String assetKey, Context context, int DEFAULT_DENSITY) {
        ByteArrayInputStream bitmapStream = null;
        BitmapDrawable drawable = null;

        try {
            bitmapStream = new ByteArrayInputStream(Base64Codec.decode(assetKey));

            final BitmapFactory.Options options = new BitmapFactory.Options();

            // BitmapFactory scales from inDensity to inTargetDensity, so 480 on a 240 dpi screen
            // gives a half-size bitmap; zero or a negative value falls back to 240.
            options.inDensity = DEFAULT_DENSITY <= 0 ? 240 : DEFAULT_DENSITY;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;

            final Bitmap bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);

            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable tr) {
        } finally {
            // The stream is closed even when decoding throws.
            closeQuietly(bitmapStream);
        }
        return drawable;
    }

    public static Drawable loadDrawable(String assetKey, Context context) {
        return loadDrawable(assetKey, context, 480);
    }

    public static void closeQuietly(Closeable object) {
        try {
            if (object != null) {
                object.close();
            }
        } catch (Throwable tr) {
        }
    }

}
