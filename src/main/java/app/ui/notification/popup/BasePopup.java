package app.ui.notification.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup shown in its own window at the top of the screen: the subclass builds the content and
 * its enter and exit animations; dismissPopup plays the exit, then finishDismiss removes the window.
 */
public abstract class BasePopup extends FrameLayout {
    public View contentView;

    public BasePopup(Context context) {
        super(context);
    }

    public abstract View createView();

    public abstract AnimatorSet createEnterAnimator();

    public abstract AnimatorSet createExitAnimator();

    public abstract void abortDrag();

    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.TOP;
        p.format = PixelFormat.TRANSLUCENT;
        return p;
    }

    public void showPopup() {
        contentView = createView();
        if (contentView == null) return;
        addView(contentView);
        windowManager().addView(this, createLayoutParams());
        createEnterAnimator().start();
    }

    public void dismissPopup() {
        abortDrag();
        AnimatorSet exit = createExitAnimator();
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishDismiss();
            }
        });
        exit.start();
    }

    public void finishDismiss() {
        if (isAttachedToWindow()) windowManager().removeViewImmediate(this);
    }

    private WindowManager windowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
