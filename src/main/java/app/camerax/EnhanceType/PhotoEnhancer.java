/*
 * Renders a copy of a fixed source bitmap through one color matrix that combines saturation,
 * brightness and contrast settings. The setters turn a seek-bar progress value into a factor or
 * offset. apply() rebuilds only the matrix for the requested adjustment while the other two keep
 * their last state, so the three edits add up, and every call draws the untouched source again.
 */
package app.camerax.EnhanceType;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/*
 * Adjusts saturation, brightness and contrast of a bitmap with color matrices.
 */
public class PhotoEnhancer {
    /**
     * Type codes for apply(); as compile-time constants they can serve as switch labels.
     */
    public final int SATURATION = 0;
    public final int BRIGHTNESS = 1;
    public final int CONTRAST = 2;

    public Bitmap source;
    /**
     * The defaults are identity values: saturation 1 and contrast 1 change nothing, and brightness
     * 0 adds nothing.
     */
    public float saturation = 1;
    public float brightness = 0;
    public float contrast = 1;
    public ColorMatrix resultMatrix = null;
    public ColorMatrix saturationMatrix = null;
    public ColorMatrix contrastMatrix = null;
    public ColorMatrix brightnessMatrix = null;

    public PhotoEnhancer(Bitmap source) {
        this.source = source;
    }

    public void setSaturation(int progress) {
        // Progress 128 gives 1 (unchanged), 0 gives 0 (grayscale), and 256 gives 2.
        saturation = progress * 1f / 128f;
    }

    public void setBrightness(int progress) {
        // Offset added to red, green and blue; progress 128 gives 0 and progress 0 gives -128.
        brightness = progress - 128;
    }

    public void setContrast(int progress) {
        // progress / 2 is integer division: 128 gives (64 + 64) / 128 = 1.0, 0 gives 0.5, and 255
        // gives (127 + 64) / 128 ≈ 1.49.
        contrast = (float) (((progress / 2) + 64) / 128.0);
    }

    public Bitmap apply(int type) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (resultMatrix == null) {
            resultMatrix = new ColorMatrix();
        }
        if (saturationMatrix == null) {
            saturationMatrix = new ColorMatrix();
        }
        if (contrastMatrix == null) {
            contrastMatrix = new ColorMatrix();
        }
        if (brightnessMatrix == null) {
            brightnessMatrix = new ColorMatrix();
        }

        switch (type) {
            case SATURATION:
                saturationMatrix.reset();
                saturationMatrix.setSaturation(saturation);
                break;
            case BRIGHTNESS:
                brightnessMatrix.reset();
                brightnessMatrix.set(new float[] {
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0
                });
                break;
            case CONTRAST:
                float scale = contrast;
                // Shifting by (1 - scale) * 128 keeps mid-gray fixed, since 128 * scale + (1 -
                // scale) * 128 = 128; with scale 1.5, a value of 200 maps to 300 - 64 = 236.
                float translation = (1.0F - scale) * 128.0F;
                contrastMatrix.reset();
                ColorMatrix tempMatrix = contrastMatrix;
                tempMatrix.set(new float[]{
                        scale, 0, 0, 0, translation,
                        0, scale, 0, 0, translation,
                        0, 0, scale, 0, translation,
                        0, 0, 0, 1, 0});
                break;
        }
        // A fresh ColorMatrix is the identity, so an adjustment never chosen leaves colors
        // unchanged. postConcat applies each matrix after the previous one: saturation first, then
        // brightness, then contrast. A type that matches no case just re-renders the current
        // state.
        resultMatrix.reset();
        resultMatrix.postConcat(saturationMatrix);
        resultMatrix.postConcat(brightnessMatrix);
        resultMatrix.postConcat(contrastMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(resultMatrix));
        canvas.drawBitmap(source, 0, 0, paint);
        return bitmap;
    }
}
