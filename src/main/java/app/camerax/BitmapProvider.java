/*
 * Declares one method through which an implementer supplies a Bitmap on request.
 */
package app.camerax;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
