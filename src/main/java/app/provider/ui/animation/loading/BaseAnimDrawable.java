package app.provider.ui.animation.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Background that animates itself from its first draw until stop(); subclasses draw one frame for
 * the animated fraction (0 to 1, repeating).
 */
public abstract class BaseAnimDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public boolean stopped;

    public BaseAnimDrawable(long duration) {
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    public abstract void draw(Canvas canvas, float fraction);

    @Override
    public void draw(Canvas canvas) {
        if (!stopped && !animator.isStarted()) {
            animator.start();
        }
        draw(canvas, stopped ? 0f : (float) animator.getAnimatedValue());
    }

    public void stop() {
        stopped = true;
        animator.cancel();
        invalidateSelf();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
