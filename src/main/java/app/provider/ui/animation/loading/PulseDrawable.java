package app.provider.ui.animation.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * "Breathing" background: a rounded rectangle in the given colour that grows from the bounds
 * shrunk by scaleX/scaleY to the full bounds and back, once per duration each way.
 */
public class PulseDrawable extends BaseAnimDrawable {
    public final float scaleX;
    public final float scaleY;
    public final float radius;
    public final RectF rect = new RectF();

    public PulseDrawable(float scaleX, float scaleY, int color, int radius, int duration) {
        super(duration);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.radius = radius;
        paint.setColor(color);
        animator.setRepeatMode(ValueAnimator.REVERSE);
    }

    @Override
    public void draw(Canvas canvas, float fraction) {
        Rect bounds = getBounds();
        float halfWidth = bounds.width() * (1f + (scaleX - 1f) * fraction) / scaleX / 2f;
        float halfHeight = bounds.height() * (1f + (scaleY - 1f) * fraction) / scaleY / 2f;
        rect.set(bounds.exactCenterX() - halfWidth, bounds.exactCenterY() - halfHeight,
                bounds.exactCenterX() + halfWidth, bounds.exactCenterY() + halfHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
