package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import common.image.util.bitmap.BitmapFilter;

/** Decodes the picture behind a Uri; a missing or undecodable picture throws, for the editors to report. */
public final class BitmapLoader {
    public static final BitmapLoader instance = new BitmapLoader();

    public Bitmap load(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFilter.decode(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }
}
