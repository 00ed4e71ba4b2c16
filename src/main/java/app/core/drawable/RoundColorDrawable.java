/*
 * Fills its area with one color, then draws an optional child drawable centered on top. Once an
 * offset is set, the fill is a rounded rectangle over the parent's computed rectangle; otherwise
 * it covers the whole canvas. The anti-aliased paint for the rounded shape is created lazily by
 * updateOffsetAndSide, and setColor keeps it in step.
 */
package app.core.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundColorDrawable extends OffsetInsetDrawable {

    public final Drawable drawable;
    @ColorInt
    public int color;
    public Paint paint;
    public int width;
    public int height;

    public RoundColorDrawable(@ColorInt int color) {
        this(null, color);
    }

    public RoundColorDrawable(Drawable drawable, @ColorInt int color) {
        this.drawable = drawable;
        setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The offset serves both as the bounds extension and as the corner radius; drawColor fills
        // the canvas's whole clip, not just the bounds.
        if (offset > 0) {
            canvas.drawRoundRect(bounds, offset, offset, paint);
        } else {
            canvas.drawColor(color);
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (drawable != null) {
            int w = width > 0 ? width : drawable.getIntrinsicWidth();
            int h = height > 0 ? height : drawable.getIntrinsicHeight();
            int rw = bounds.width();
            int rh = bounds.height();
            // The child is centered only when it is strictly smaller in both directions, otherwise
            // its bounds are left as they were; with bounds 101 wide and a 24-wide child, dx is 38
            // and the child gets 25 pixels.
            if (w < rw && h < rh) {
                int dx = (rw - w) / 2;
                int dy = (rh - h) / 2;
                drawable.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
            }
        }
    }

    @Override
    public OffsetInsetDrawable setOffsetAndSide(int offset, int side) {
        updateOffsetAndSide(offset, side);
        return this;
    }

    public RoundColorDrawable updateOffsetAndSide(int offset, int side) {
        super.setOffsetAndSide(offset, side);
        if (paint == null && offset > 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        }
        return this;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        if (paint != null) {
            paint.setColor(color);
        }
        invalidateSelf();
    }
}
