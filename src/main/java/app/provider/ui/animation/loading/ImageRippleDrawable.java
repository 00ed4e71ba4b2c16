package app.provider.ui.animation.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Water-ripple background: white rings (2dp) that spread from the centre to the edge and fade,
 * a new one every half second.
 */
public class ImageRippleDrawable extends BaseAnimDrawable {

    public ImageRippleDrawable(Context context) {
        super(1000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas, float fraction) {
        Rect bounds = getBounds();
        float maxRadius = Math.min(bounds.width(), bounds.height()) / 2f;
        for (float ring : new float[] {fraction, (fraction + 0.5f) % 1f}) {
            paint.setAlpha((int) (255 * (1f - ring)));
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), maxRadius * ring, paint);
        }
    }
}
