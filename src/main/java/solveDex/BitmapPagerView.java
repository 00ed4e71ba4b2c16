/*
 * Draws a row of page dots from two bitmaps, one for the current page and one for the other pages,
 * on top of whatever the base indicator draws. setBitmaps loads both images and falls back to
 * rasterising the drawable when decoding returns null. updateSizes then copies the bitmaps' pixel
 * sizes into the width and height fields. onMeasure and onDraw both read those fields together
 * with spacing, so the selected dot pushes every later dot right by its own width. No dots are
 * drawn until both bitmaps are set and there are at least two pages.
 */
package solveDex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Page indicator that draws one bitmap per page, with a separate bitmap for the current page.
 */
public final class BitmapPagerView extends base.ui.view.indicator.core.ActivityHolder {
    /**
     * onDraw draws nothing unless both bitmaps are non-null.
     */
    public Bitmap selectedBitmap;
    public Bitmap normalBitmap;
    /**
     * True when the bitmap came from BitmapFactory and false when loadBitmap drew it; updateSizes
     * reads these flags together with isMutable.
     */
    public boolean recycleSelected = true;
    public boolean recycleNormal = true;

    public BitmapSpec pointSizeParams;

    /**
     * spacing between points of page.
     */
    public int spacing;

    /**
     * updateSizes sets all four sizes from the bitmaps, and onMeasure and onDraw read them for
     * layout.
     */
    public int normalWidth;

    public int normalHeight;

    public int selectedWidth;

    public int selectedHeight;

    public BitmapPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
        new LinkedHashMap<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getPageSize() > 1 && selectedBitmap != null && normalBitmap != null) {
            // The loop runs i from 1 to getPageSize(), so i - 1 is the zero-based page index.
            int end = getPageSize() + 1;
            for (int i = 1; i < end; i++) {
                Bitmap bmp = normalBitmap;
                int left;
                int top;
                if (i - 1 < getCurrentPosition()) {
                    // Dots before the current page sit at a fixed pitch of normal width plus
                    // spacing, and each is centred vertically by its own height.
                    left = (i - 1) * (normalWidth + spacing);
                    top = getMeasuredHeight() / 2 - normalHeight / 2;
                } else if (i - 1 == getCurrentPosition()) {
                    left = (i - 1) * (normalWidth + spacing);
                    top = getMeasuredHeight() / 2 - selectedHeight / 2;
                    bmp = selectedBitmap;
                } else {
                    // Dots after the current page are pushed right by the wider selected dot: with
                    // 3 pages, page 1 current, normal width 10, selected width 20 and spacing 5,
                    // the pages start at 0, 15 and 2*5 + 1*10 + 20 = 40.
                    left = (i - 1) * spacing + (i - 2) * normalWidth + selectedWidth;
                    top = getMeasuredHeight() / 2 - normalHeight / 2;
                }
                drawBitmapIfPresent(canvas, left, top, bmp);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int res = Math.max(selectedHeight, normalHeight);
        // Width fits one selected dot plus (pages - 1) normal dots with their spacing, so the
        // example above gives 20 + 15*2 = 50, which matches the last dot ending at 40 + 10. Height
        // is the taller of the two dot heights, which keeps onDraw's vertical centring inside the
        // view.
        setMeasuredDimension(selectedWidth + (normalWidth + spacing) * (this.getPageSize() - 1), res);
    }

    /**
     * Sets the images of the normal and the selected points. Drawables that can't be decoded
     * as bitmaps are drawn into new bitmaps instead.
     *
     * @param norDrawable image of the normal points
     * @param selDrawable image of the selected point
     */
    public final BitmapPagerView setBitmaps(@DrawableRes int norDrawable, @DrawableRes int selDrawable) {
        this.normalBitmap = BitmapFactory.decodeResource(this.getResources(), norDrawable);
        this.selectedBitmap = BitmapFactory.decodeResource(this.getResources(), selDrawable);
        // decodeResource returns null for drawables that are not bitmap files, such as vector or
        // shape drawables, so those are rasterised instead and marked as not recyclable.
        if (this.normalBitmap == null) {
            this.normalBitmap = loadBitmap(this.getContext(), norDrawable);
            this.recycleNormal = false;
        }

        if (this.selectedBitmap == null) {
            this.selectedBitmap = loadBitmap(this.getContext(), selDrawable);
            this.recycleSelected = false;
        }

        // Sizes are refreshed before the redraw because onDraw and onMeasure read them.
        this.updateSizes();
        this.postInvalidate();
        return this;
    }

    public final void updateSizes() {
        Bitmap selected = this.selectedBitmap;
        if (selected != null) {
            if (this.pointSizeParams != null) {
                // BitmapSpec gives no sizes, so a set size ends in an exception here.
                if (selected.isMutable() && this.recycleSelected) {
                    this.pointSizeParams.height();
                    throw null;
                }
                this.selectedBitmap.getWidth();
                this.selectedBitmap.getHeight();
                this.pointSizeParams.height();
                throw null;
            }
            // With no size parameters, each dot keeps its bitmap's own pixel size.
            this.selectedWidth = selected.getWidth();
            this.selectedHeight = this.selectedBitmap.getHeight();
        }

        Bitmap normal = this.normalBitmap;
        if (normal != null) {
            if (this.pointSizeParams != null) {
                if (normal.isMutable() && this.recycleNormal) {
                    this.pointSizeParams.width();
                    throw null;
                }
                this.normalBitmap.getWidth();
                this.normalBitmap.getHeight();
                this.pointSizeParams.width();
                throw null;
            }
            this.normalWidth = normal.getWidth();
            this.normalHeight = this.normalBitmap.getHeight();
        }
    }

    public final Bitmap loadBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            throw new RuntimeException(("drawableId invalid"));
        } else {
            // The bitmap takes the drawable's intrinsic size, and drawables that report -1 for it,
            // such as plain colours, make createBitmap throw. Setting the bounds to the whole
            // canvas makes the drawable fill the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Parameters:
     * spacing - spacing between points of page; negative values are ignored.
     */
    public final BitmapPagerView setSpacing(int spacing) {
        // Only a redraw is posted, so the measured width, which also depends on spacing, changes
        // at the next layout pass.
        if (spacing >= 0) {
            this.spacing = spacing;
            this.postInvalidate();
        }

        return this;
    }

    public final void drawBitmapIfPresent(Canvas canvas, int left, int top, Bitmap bmp) {
        if (bmp != null) {
            // A null Paint draws the bitmap with default settings.
            canvas.drawBitmap(bmp, (float)left, (float)top, (Paint)null);
        }
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
     * two-argument constructor passes 4, so it keeps attrs and uses style 0.
     */
    public BitmapPagerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BitmapPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public static final class BitmapSpec {

        public final int width() {
            throw null;
        }

        public final int height() {
            throw null;
        }
    }
}
