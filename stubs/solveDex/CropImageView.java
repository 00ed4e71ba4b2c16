// Stand-in: SimpleCropView's CropImageView (not served on Maven Central): an image view that crops to a ratio.
package solveDex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
  public enum CropMode {
    FIT_IMAGE(0, 0), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_1_1(1, 1), RATIO_16_9(16, 9), RATIO_9_16(9, 16), FREE(0, 0);

    final int w;
    final int h;

    CropMode(int w, int h) {
      this.w = w;
      this.h = h;
    }
  }

  private CropMode cropMode = CropMode.FREE;

  public CropImageView(Context context) {
    super(context);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCropMode(CropMode mode) {
    cropMode = mode;
    invalidate();
  }

  public CropMode getCropMode() {
    return cropMode;
  }

  public Bitmap getImageBitmap() {
    Drawable d = getDrawable();
    return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
  }

  /** The largest centred part of the image with the mode's ratio; the whole image for free modes. */
  public Bitmap getCroppedBitmap() {
    Bitmap src = getImageBitmap();
    if (src == null) {
      return null;
    }
    int w = src.getWidth();
    int h = src.getHeight();
    if (cropMode.w > 0) {
      if ((long) w * cropMode.h > (long) h * cropMode.w) {
        w = h * cropMode.w / cropMode.h;
      } else {
        h = w * cropMode.h / cropMode.w;
      }
    }
    return Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
  }
}
