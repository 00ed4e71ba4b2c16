package solveDex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import noncommercial.camerax.graffiti.Stroke;

/**
 * Shows a picture fitted to the view and lets the finger stamp a brush bitmap over it; strokes are
 * kept at the picture's own size, so getDrawBitmap hands back the picture with them on top.
 */
public class DrawView extends View {
    private Bitmap background;
    private Bitmap strokes;
    private Canvas strokeCanvas;
    private Bitmap brush;
    private final Paint brushPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private float lastX;
    private float lastY;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        background = bitmap;
        strokes = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokes);
        invalidate();
    }

    /** Sets the pen the next strokes are drawn with. */
    public void drawStroke(Stroke.Type type, Bitmap brush, int color) {
        this.brush = brush;
        brushPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        brushPaint.setXfermode(type == Stroke.Type.PEN_ERASER ? new PorterDuffXfermode(PorterDuff.Mode.DST_OUT) : null);
    }

    public Bitmap getDrawBitmap() {
        if (background == null) {
            return null;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokes, 0f, 0f, null);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / background.getWidth(), (float) getHeight() / background.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - background.getWidth() * scale) / 2f, (getHeight() - background.getHeight() * scale) / 2f);
        matrix.invert(inverse);
        canvas.drawBitmap(background, matrix, null);
        canvas.drawBitmap(strokes, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (background == null || brush == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stamp(p[0], p[1]);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Stamps the brush every quarter of its width along the way, so the line has no gaps.
            float step = Math.max(1f, brush.getWidth() / 4f);
            int n = (int) Math.ceil(Math.hypot(p[0] - lastX, p[1] - lastY) / step);
            float fromX = lastX;
            float fromY = lastY;
            for (int i = 1; i <= n; i++) {
                stamp(fromX + (p[0] - fromX) * i / n, fromY + (p[1] - fromY) * i / n);
            }
        }
        invalidate();
        return true;
    }

    private void stamp(float x, float y) {
        strokeCanvas.drawBitmap(brush, x - brush.getWidth() / 2f, y - brush.getHeight() / 2f, brushPaint);
        lastX = x;
        lastY = y;
    }
}
