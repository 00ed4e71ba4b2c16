package okhttp3.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

// The unknown-source guide's banner: draws the settings switch (its title and summary) the user is to turn on.
public class BannerImageView extends ImageView {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String title;
    public String summary;

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void यसाेा(String title, String summary) {
        this.title = title;
        this.summary = summary;
        setMinimumHeight((int) (paint.getTextSize() * 4));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float line = paint.getTextSize() * 1.5f;
        if (title != null) {
            canvas.drawText(title, getPaddingLeft(), line, paint);
        }
        if (summary != null) {
            canvas.drawText(summary, getPaddingLeft(), line * 2, paint);
        }
    }
}
