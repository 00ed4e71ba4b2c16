/*
 * Keeps a view displaced from its laid-out position by stored top and left offsets. onViewLayout
 * records the view's top and left after layout, and applyOffsets moves the view by the difference
 * between the wanted offset and its current displacement from that recorded base. The setters
 * store a new offset and reapply it; onViewLayout needs calling after each layout so the base is
 * current.
 */
package app.ui.viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetTracker {
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;
    public final View targetView;
    public int layoutTop;
    public int topOffset;
    public int layoutLeft;
    public int leftOffset;

    public ViewOffsetTracker(View view) {
        this.targetView = view;
    }

    public void onViewLayout() {
        this.onViewLayout(true);
    }

    /**
     * Passing false only records the base and leaves the view where it is.
     */
    public void onViewLayout(boolean applyOffset) {
        this.layoutTop = this.targetView.getTop();
        this.layoutLeft = this.targetView.getLeft();
        if (applyOffset) {
            this.applyOffsets();
        }

    }

    public void applyOffsets() {
        // Example: layoutTop 100, current top 110, topOffset 25 moves the view by 25 - 10 = 15,
        // leaving it at top 125.
        ViewCompat.offsetTopAndBottom(this.targetView, this.topOffset - (this.targetView.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.targetView, this.leftOffset - (this.targetView.getLeft() - this.layoutLeft));
    }

    public boolean setTopOffset(int offset) {
        // Returns false and changes nothing when vertical offsetting is disabled or the value is
        // unchanged.
        if (this.verticalOffsetEnabled && this.topOffset != offset) {
            this.topOffset = offset;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }

    public boolean setLeftOffset(int offset) {
        if (this.horizontalOffsetEnabled && this.leftOffset != offset) {
            this.leftOffset = offset;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }

    public int getTopOffset() {
        return this.topOffset;
    }

    public int getLeftOffset() {
        return this.leftOffset;
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }
}
