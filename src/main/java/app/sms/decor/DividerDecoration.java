/*
 * Draws solid dividers of a fixed height beneath RecyclerView rows: getItemOffsets reserves the
 * space under each child, and onDrawOver paints a rectangle of the paint's color into that space.
 */
package app.sms.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.home.StringDecryptor;

public class DividerDecoration extends RecyclerView.ItemDecoration {

	public final int height;
	public final Paint paint;

	static {
		StringDecryptor.decrypt("");
	}

	public DividerDecoration(int color, int size) {
		this.height = size;
		paint = new Paint();
		paint.setColor(color);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Replaces any offset set by super; with size 2, each row gets 2 px of space below it and
		// none on the other sides.
		outRect.set(0, 0, 0, this.height);
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		// Draw a divider below every child, including the last one
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount - 0; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Starts below the child's bottom margin, so the rectangle fills the gap reserved by
			// getItemOffsets.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + this.height;
			c.drawRect(left, top, right, bottom, this.paint);
		}

	}
}
