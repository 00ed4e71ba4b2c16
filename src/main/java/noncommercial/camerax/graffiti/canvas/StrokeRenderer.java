/*
 * Wraps a drawing view so callers can set its background image, pick the active stroke type with
 * its brush bitmap and color, and read back the drawn bitmap.
 */
package noncommercial.camerax.graffiti.canvas;

import android.content.Context;
import android.graphics.Bitmap;

import noncommercial.camerax.graffiti.Stroke;
import solveDex.DrawView;

public class StrokeRenderer {

    public DrawView drawView;

    public StrokeRenderer(Context context, DrawView drawView,
                          Bitmap background) {
        this.drawView = drawView;
        // The background is handed to the view at construction, so it is in place before any
        // stroke is set.
        drawView.setBackgroundBitmap(background);
    }

    public Bitmap getBitmap() {
        return drawView.getDrawBitmap();
    }

    /**
     * Set the current stroke.
     */
    public void setStroke(Stroke.Type type, Bitmap brush, int color) {
        drawView.drawStroke(type, brush, color);
    }

}
