package app.paint.cache.util;

import androidx.exifinterface.media.ExifInterface;

/**
 * Rotation of a JPEG as its EXIF orientation tag gives it; 0 when unreadable.
 */
public final class ExifUtil {

    public static int readPictureDegree(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }
}
