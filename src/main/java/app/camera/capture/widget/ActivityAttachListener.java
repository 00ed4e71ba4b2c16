package app.camera.capture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.camera.capture.model.GridType;

/** Draws the preview's grid lines in the chosen mode and colour. */
public final class ActivityAttachListener extends View {
  private static final float PHI = 1.618034f;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private GridType gridMode = GridType.OFF;
  private int gridColor = Color.argb(160, 255, 255, 255);

  public ActivityAttachListener(Context context) {
    super(context);
    paint.setStrokeWidth(getResources().getDisplayMetrics().density);
  }

  public GridType getGridMode() {
    return gridMode;
  }

  public void setGridMode(GridType gridMode) {
    this.gridMode = gridMode;
    invalidate();
  }

  public int getGridColor() {
    return gridColor;
  }

  public void setGridColor(int gridColor) {
    this.gridColor = gridColor;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(gridColor);
    float w = getWidth();
    float h = getHeight();
    switch (gridMode) {
      case DRAW_3X3:
      case DRAW_4X4:
        int count = gridMode == GridType.DRAW_3X3 ? 3 : 4;
        for (int i = 1; i < count; i++) {
          canvas.drawLine(w * i / count, 0, w * i / count, h, paint);
          canvas.drawLine(0, h * i / count, w, h * i / count, paint);
        }
        break;
      case DRAW_PHI:
        // Lines at 1 / (1 + phi) and phi / (1 + phi) of each side.
        float a = 1f / (1f + PHI);
        float b = PHI / (1f + PHI);
        canvas.drawLine(w * a, 0, w * a, h, paint);
        canvas.drawLine(w * b, 0, w * b, h, paint);
        canvas.drawLine(0, h * a, w, h * a, paint);
        canvas.drawLine(0, h * b, w, h * b, paint);
        break;
      default:
        break;
    }
  }
}
