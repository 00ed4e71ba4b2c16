/*
 * A view that keeps the base-class animation cycling and restarts it after a pause. The
 * constructor turns on cyclic mode, registers animationListener and ignores failures. When an
 * animation ends, the listener posts cycleRunnable, which calls run, after interruptWaitTime
 * milliseconds. No restart is scheduled until setInterruptWaitTime creates the handler. On detach
 * the view stops cycling, drops the listener, the pending callback and the handler, and then calls
 * release.
 */
package solveDex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.PushRegistry.Keys.PermissionChecker2;
import app.PushRegistry.Keys.ConfigRegistrarTwo;

public class AutoCycleView extends ConfigRegistrarTwo {

    public Handler handler;

    /**
     * Delay in milliseconds for postDelayed; the default of 0 restarts as soon as the message is
     * handled.
     */
    public int interruptWaitTime;

    public AutoCycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCyclic(true);
        addListener(animationListener);

        setFailureListener(new PermissionChecker2<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                // Do nothing;
            }
        });
    }

    /**
     * Kept in a field so removeCallbacks can find the same instance that was posted.
     */
    public Runnable cycleRunnable = this::run;


    public Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            if (handler != null) {
                // Removing first keeps at most one restart pending when several end events arrive
                // close together.
                handler.removeCallbacks(cycleRunnable);
                handler.postDelayed(cycleRunnable, interruptWaitTime);
            }
        }
    };

    public void setInterruptWaitTime(int time) {
        this.interruptWaitTime = time;
        if (handler == null) {
            // new Handler() binds to the calling thread's Looper; it is created only once, so
            // later calls change only the delay.
            handler = new Handler();
        }
    }

    @Override
    public void pause() {
        try {
            // Exceptions from the base pause are discarded so that they do not propagate to the
            // caller.
            super.pause();
        }catch (Exception e) {

        }

    }

    @Override
    public void run() {
        try {
            super.run();
        }catch (Exception e) {

        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stop cycling.
        stopCycling();

        // Clear the animation listener and remove the pending cycle callback.
        animationListener = null;

            if (handler != null) {
                handler.removeCallbacks(cycleRunnable);
                handler = null;
        }

        cycleRunnable = null;

        // Release the remaining resources of the base view.
        release();
    }
}
