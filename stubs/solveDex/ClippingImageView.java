// Stand-in: SimpleCropView's CropImageView under the name the clip layouts' bindings use.
package solveDex;

import android.content.Context;
import android.util.AttributeSet;

public class ClippingImageView extends CropImageView {
  public ClippingImageView(Context context) {
    super(context);
  }

  public ClippingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
