package solveDex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pulling the content to the left slides the moved view in (up to maxDistance dp); letting go
 * past minDistance dp asks the listener to load more, otherwise the pull is cancelled.
 */
public class PullRefreshLayout extends FrameLayout {
    public interface OnPullToLeftListener {
        void onStart();

        void onRelease();

        void onCancel();
    }

    private View movedView;
    private float minDistance;
    private float maxDistance;
    private OnPullToLeftListener listener;
    private float downX;
    private float downY;
    private boolean pulling;
    private final int touchSlop;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMovedView(View view, int minDistanceDp, int maxDistanceDp) {
        float density = getResources().getDisplayMetrics().density;
        movedView = view;
        minDistance = minDistanceDp * density;
        maxDistance = maxDistanceDp * density;
    }

    public void setOnPullToLeftListener(OnPullToLeftListener listener) {
        this.listener = listener;
    }

    /** Slides the moved view back to where it started. */
    public void reset() {
        if (movedView != null) {
            movedView.animate().translationX(0f).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pulling = false;
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && movedView != null) {
            float dx = downX - ev.getX();
            return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (movedView == null) {
            return false;
        }
        float dx = Math.max(0f, Math.min(downX - ev.getX(), maxDistance));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    pulling = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                movedView.animate().cancel();
                movedView.setTranslationX(-dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && listener != null) {
                    if (dx >= minDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onRelease();
                    } else {
                        listener.onCancel();
                    }
                }
                pulling = false;
                return true;
            default:
                return true;
        }
    }
}
