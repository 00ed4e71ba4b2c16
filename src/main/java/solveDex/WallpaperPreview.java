package solveDex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.model.ImageItem;
import app.ui.image.ImageLoadTask;

/**
 * A square grid cell showing one ImageItem; an item with variants gets a small corner mark in the
 * given color.
 */
public class WallpaperPreview extends AppCompatImageView {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path markPath = new Path();
    private ImageItem item;
    private ImageLoadTask loadTask;

    public WallpaperPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    // Shows the item, loading its picture in the background; a load still running for the item shown before is cancelled.
    public void setPreview(int color, ImageItem item, View.OnLongClickListener longClickListener) {
        this.item = item;
        markPaint.setColor(color);
        setImageDrawable(null);
        if (loadTask != null) {
            loadTask.cancelLoad();
        }
        loadTask = new ImageLoadTask(this);
        loadTask.start(item);
        setOnLongClickListener(longClickListener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (item != null && item.getItems() != null && !item.getItems().isEmpty()) {
            int w = getWidth();
            int h = getHeight();
            markPath.reset();
            markPath.moveTo(w, h - h / 6f);
            markPath.lineTo(w, h);
            markPath.lineTo(w - w / 6f, h);
            markPath.close();
            canvas.drawPath(markPath, markPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (loadTask != null) {
            loadTask.cancelLoad();
        }
        super.onDetachedFromWindow();
    }
}
