/*
 * Shows a notification's RemoteViews as a popup window that the user can tap or swipe away.
 * createView inflates the views into a shadowed frame and makes a click send the notification's
 * content intent. The window's layout params let touches outside reach the app below while this
 * view still gets ACTION_OUTSIDE, which dismisses the popup. Touches inside go to a ViewDragHelper
 * whose DragCallback locks each drag to one axis, fades the content, and on release either snaps
 * it back or sends it off screen. computeScroll runs that settle frame by frame, and the popup is
 * dismissed once it comes to rest away from the origin.
 */
package app.ui.notification.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.customview.widget.ViewDragHelper;

import app.camera.home.StringDecryptor;

import app.ui.viewutil.DisplayUtils;

@SuppressLint("ViewConstructor")
public class SwipeDismissPopup extends BasePopup implements DialogInterface.OnDismissListener {

    /**
     * Created once in the constructor with this layout as parent; DragCallback decides clamping,
     * release targets and dismissal.
     */
    public final ViewDragHelper dragHelper;
    /**
     * Optional; DragCallback calls it when a drag starts or when the child is at the origin, and
     * clearDraggingListener resets it to null.
     */
    public DragStateListener draggingListener;
    public final RemoteViews remoteViews;
    public Notification notification;

    public interface DragStateListener {
        void onDragChanged();
    }

    public void setStateDraggingListener(DragStateListener draggingListener) {
        this.draggingListener = draggingListener;
    }

    public Context context;

    public SwipeDismissPopup(Context context, RemoteViews view, Notification notification) {
        super(context);
        this.context = context;
        this.remoteViews = view;
        this.notification = notification;
        // A sensitivity of 0.5 doubles the helper's touch slop, so a finger must move twice the
        // system slop before a drag begins.
        this.dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback(context));
    }

    public final View buildContentView() {
        // Inflates with this popup as parent; with no RemoteViews the result is null, so
        // createView also returns null.
        if ( remoteViews != null )
            return remoteViews.apply(context, this);
        return null;
    }

    public void clearDraggingListener(){
        if (draggingListener != null) {
            draggingListener = null;
        }
    }


    @Override
    public AnimatorSet createEnterAnimator() {
        @SuppressLint("ObjectAnimatorBinding")
        ObjectAnimator y = ObjectAnimator.ofFloat(contentView, TRANSLATION_Y, -40f, 0);
        @SuppressLint("ObjectAnimatorBinding")
        ObjectAnimator x = ObjectAnimator.ofFloat(contentView, TRANSLATION_X, -40f, 0);
        ObjectAnimator a = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(a).with(y).with(x);
        set.setDuration(400L);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    @Override
    public AnimatorSet createExitAnimator() {
        // The content fades out while moving 500 px to the right, speeding up over 300 ms.
        ObjectAnimator a = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1, 0);
        ObjectAnimator x = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0, 500);
        AnimatorSet set = new AnimatorSet();
        set.play(a).with(x);
        set.setInterpolator(new AccelerateInterpolator());
        set.setDuration(300L);
        return set;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams p = super.createLayoutParams();
        // The window wraps its content height; WATCH_OUTSIDE_TOUCH together with NOT_TOUCH_MODAL
        // passes outside touches through yet reports them here, and NOT_FOCUSABLE leaves key input
        // with the window below.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        p.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        p.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        p.systemUiVisibility = SYSTEM_UI_FLAG_LOW_PROFILE;
        return p;
    }

    @Override
    public void abortDrag() {
        dragHelper.abort();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            dismissPopup();
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances the settle started in onViewReleased by one step, and another
        // frame is requested while it has more to do; postInvalidateOnAnimation exists only from
        // API 16.
        if(dragHelper.continueSettling(true)){
            if(Build.VERSION.SDK_INT >= 16){
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches here feeds the helper; returning true keeps the rest of the
        // gesture coming to this view.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public View createView() {
        View view = buildContentView();
        if (view == null) {
            return null;
        }

        FrameLayout layout = new ShadowFrameLayout(context);
        layout.addView( view );
        final PendingIntent pendingIntent = notification.contentIntent;
        // Without a content intent no click listener is set; with one, a click sends it and then
        // dismisses the popup.
        if (pendingIntent != null) {
            layout.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        pendingIntent.send();
                    } catch (Exception e) {
                    }
                    dismissPopup();
                }
            });
        }

        return layout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Up or cancel stops drag tracking and is not intercepted, so a plain tap still reaches
        // the click listener; other events are taken once the helper sees a drag.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finishDismiss();
    }

    public class DragCallback extends ViewDragHelper.Callback {
        /**
         * Recomputed on every move: true once the child is more than a quarter of the width or
         * height from the origin, e.g. past 100 px on a 400 px wide popup.
         */
        public boolean shouldDismiss;
        public Interpolator interpolator;
        public final int minVelocity;
        // null until the first drag movement picks an axis; true locks horizontal, false vertical
        public Boolean horizontalLock;

        private DragCallback(Context context) {
            interpolator = new DecelerateInterpolator(2F);
            // 200 dp in pixels, for example 400 px at density 2; a release slower than this with
            // shouldDismiss false snaps back.
            minVelocity = DisplayUtils.dpToPx(context,200);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The helper calls the horizontal clamp first and only for a non-zero dx, so a first
            // move with any sideways part locks horizontal, and a purely vertical one locks
            // vertical; the locked-out axis stays at 0.
            if (horizontalLock != null && horizontalLock) {
                return 0;
            }
            horizontalLock = false;
            return top;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (horizontalLock != null && !horizontalLock) {
                return 0;
            }
            horizontalLock = true;
            return left;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured by any pointer.
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Each new capture clears the axis lock so the next first move chooses again.
            horizontalLock = null;
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View child = getChildAt(0);
            if(child == null){
                return;
            }

            int top = child.getTop(), left = child.getLeft();
            // The listener fires when dragging starts, and also on any state change with the child
            // at the origin, such as the end of a snap-back.
            if( state == ViewDragHelper.STATE_DRAGGING ||
                    (top == 0 && left == 0) ){
                if(draggingListener != null){
                    draggingListener.onDragChanged();
                }
            }
            // At rest, any vertical offset or more than 200 px sideways counts as swiped away; a
            // child settled at (-400, 0) is dismissed, one settled at (0, 0) is not.
            if( state == ViewDragHelper.STATE_IDLE &&
                    (top != 0 || Math.abs(left) > 200) ){
                finishDismiss();
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View child = getChildAt(0);
            if( child == null){
                return;
            }
            float fraction = (float) left / getMeasuredWidth();
            // With left at half the width, fraction 0.5 gives 1 - 0.5^4 = 0.9375 from
            // DecelerateInterpolator(2), so alpha drops to 0.0625.
            child.setAlpha(1 - interpolator.getInterpolation(fraction));
            this.shouldDismiss = Math.abs(left) > getMeasuredWidth() / 4 || Math.abs(top) > getMeasuredHeight() / 4;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // A 50 px drag released at 100 px/s with minVelocity 400 stays below both thresholds
            // and settles back at (0, 0).
            if(!shouldDismiss
                    && Math.abs(xvel) + Math.abs(yvel) < minVelocity){
                dragHelper.settleCapturedViewAt(0, 0);
            } else {
                if(yvel < 0){
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), -getMeasuredHeight());
                }
                if(xvel > 0){
                    dragHelper.settleCapturedViewAt(getMeasuredWidth(), 0);
                }else{
                    dragHelper.settleCapturedViewAt(-getMeasuredWidth(), 0);
                }

            }
            // Invalidating triggers computeScroll, which drives the settle just started.
            invalidate();
        }
    }

}
