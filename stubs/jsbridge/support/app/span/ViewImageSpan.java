// Stand-in: QMUI's QMUIMarginImageSpan (an icon span with side margins and a vertical offset), under the name the icon text builder uses.
package jsbridge.support.app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

public class ViewImageSpan extends ImageSpan {
    private final int marginLeft;
    private final int marginRight;
    private final int offsetY;

    public ViewImageSpan(Drawable d, int verticalAlignment, int marginLeft, int marginRight, int offsetY) {
        super(d, verticalAlignment == -100 ? ALIGN_BOTTOM : verticalAlignment);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.offsetY = offsetY;
    }

    // The library tints the icon with the view's skin attribute; no skin here.
    public void attachTo(View view, int tintAttr) {
    }

    // The library then leaves the line's font metrics alone.
    public void setDirty(boolean avoidSuperChangeFontMetrics) {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return getDrawable().getBounds().right + marginLeft + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(marginLeft, offsetY);
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        canvas.restore();
    }
}
