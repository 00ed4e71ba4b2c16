package common.image.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.InputStream;

/** Decodes a picture stream into a bitmap and turns a bitmap about a point. */
public final class BitmapFilter {
    private BitmapFilter() {
    }

    public static Bitmap decode(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }

    public static Bitmap decodeStream(InputStream in) {
        return decode(in);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees, float px, float py, boolean filter) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, filter);
    }
}
