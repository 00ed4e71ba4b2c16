/*
 * Base drawable that turns its integer bounds into a float rectangle for subclasses to draw into.
 * Each time the bounds change, side picks the shape: grown by offset at the bottom or top, or
 * shrunk by inset on every side.
 */
package app.core.drawable;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class OffsetInsetDrawable extends Drawable {

    public int offset;
    public int inset;
    public int side = 0; // -1->底部外扩 -2->顶部外扩 其他->四边内缩
    public RectF bounds;

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (side == -1) {
            this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + offset);
        } else if (side == -2) {
            this.bounds.set(bounds.left, bounds.top - offset, bounds.right, bounds.bottom);
        } else {
            this.bounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        }
    }

    /**
     * Offsets of zero or less are ignored, side included, and the new mode takes effect only at
     * the next bounds change; setOffset passes side 0, which selects the inset branch.
     */
    public OffsetInsetDrawable setOffsetAndSide(int offset, int side) {
        if (offset > 0) {
            this.offset = offset;
            this.side = side;
        }
        return this;
    }

    public OffsetInsetDrawable setOffset(int offset) {
        setOffsetAndSide(offset, 0);
        return this;
    }

    {
        bounds = new RectF();
    }
}
