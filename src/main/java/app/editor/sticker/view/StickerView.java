package app.editor.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the photo: draws its bitmap, can be dragged, and in edit mode shows a frame.
 * A tap reports event 2 (edit this one); a long press reports event 1 (remove it).
 */
public class StickerView extends View {
    public interface OnStickerListener {
        void onSticker(int id, int bizType, StickerView view);
    }

    public static final int EVENT_DELETE = 1;
    public static final int EVENT_EDIT = 2;

    public final int stickerId;
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private boolean editMode;
    private OnStickerListener listener;
    private float lastX;
    private float lastY;

    public StickerView(Context context, int stickerId) {
        super(context);
        this.stickerId = stickerId;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        setOnLongClickListener(v -> {
            if (listener != null) listener.onSticker(stickerId, EVENT_DELETE, this);
            return true;
        });
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public void setStickEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setOnStickerListener(OnStickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0f, 0f, null);
        if (editMode) canvas.drawRect(0f, 0f, getWidth(), getHeight(), framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
            if (listener != null) listener.onSticker(stickerId, EVENT_EDIT, this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        super.onTouchEvent(event);
        return true;
    }
}
