package wx.share.message;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Small helpers for:
 * - building transaction ids
 * - compressing bitmap to JPEG with a size limit
 */
public final class ShareUtils {

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * Build a simple transaction id.
         */
        public final String makeId(String tag) {
            // The same tag in the same millisecond yields the same id.
            if (tag == null) {
                return String.valueOf(System.currentTimeMillis());
            }
            return tag + System.currentTimeMillis();
        }

        /**
         * Compress bitmap to JPEG byte array with a maximum kilobytes limit.
         */
        public final byte[] compressToJpeg(Bitmap source, int maxKb) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            int quality = 100;
            source.compress(Bitmap.CompressFormat.JPEG, quality, out);

            byte[] bytes = out.toByteArray();
            // Integer division: 1500 bytes counts as 1 KB, so output up to maxKb*1024+1023 bytes
            // passes.
            while (bytes.length / 1024 > maxKb) {
                // Steps of 5 from 100 allow at most 20 re-encodes; at quality 0 the loop stops
                // even if still too large.
                quality -= 5;
                out.reset();
                source.compress(Bitmap.CompressFormat.JPEG, quality, out);
                bytes = out.toByteArray();
                // quality cannot go below 0
                if (quality <= 0) {
                    break;
                }
            }
            return out.toByteArray();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
