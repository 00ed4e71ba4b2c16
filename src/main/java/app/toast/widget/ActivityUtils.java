package app.toast.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Press-to-talk touch handler: press starts, sliding up past the cancel distance hints cancel,
 * lifting the finger releases or cancels. onAction ends the current press.
 */
public final class ActivityUtils implements View.OnTouchListener {
    private final Function0<?> onStart;
    private final Function0<?> onRelease;
    private final Function1<Boolean, ?> onCancelHint;
    private final Function0<?> onCancel;
    private final int cancelDistance;
    private float downY;
    private boolean pressed;
    private boolean cancelIfReleased;

    public ActivityUtils(Context context, Function0<?> onStart, Function0<?> onRelease,
            Function1<Boolean, ?> onCancelHint, Function0<?> onCancel) {
        this.onStart = onStart;
        this.onRelease = onRelease;
        this.onCancelHint = onCancelHint;
        this.onCancel = onCancel;
        this.cancelDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pressed = true;
                cancelIfReleased = false;
                onStart.invoke();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean cancel = downY - event.getY() > cancelDistance;
                if (pressed && cancel != cancelIfReleased) {
                    cancelIfReleased = cancel;
                    onCancelHint.invoke(cancel);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressed) {
                    boolean cancelled = cancelIfReleased;
                    onAction();
                    if (cancelled) {
                        onCancel.invoke();
                    } else {
                        onRelease.invoke();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void onAction() {
        pressed = false;
        cancelIfReleased = false;
    }
}
