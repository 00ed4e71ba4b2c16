// Stand-in for QMUI 2.0's QMUISlider: the served QMUI 2.0.1 and 2.1.0 add Callback.onLongTouch, which the code
// does not implement. A plain view that keeps its callback and progress.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUISlider extends FrameLayout {
    private Callback callback;
    private int tickCount = 100;
    private int currentProgress;

    public QMUISlider(Context context) {
        super(context);
    }

    public QMUISlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getTickCount() {
        return tickCount;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public interface Callback {
        void onProgressChange(QMUISlider slider, int progress, int tickCount, boolean fromUser);

        void onTouchDown(QMUISlider slider, int progress, int tickCount, boolean hitThumb);

        void onTouchUp(QMUISlider slider, int progress, int tickCount);

        void onStartMoving(QMUISlider slider, int progress, int tickCount);

        void onStopMoving(QMUISlider slider, int progress, int tickCount);
    }
}
