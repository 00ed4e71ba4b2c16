/*
 * Shows toasts with a separate path for API 25. There ToastRunnable builds the toast on the main
 * thread, reusing one static currentToast whose text, duration and position it updates, and wraps
 * the toast's internal handler by reflection so exceptions while showing are swallowed. On other
 * API levels a fresh Toast is made and shown directly on the calling thread. The reflected fields
 * are looked up once and cached in tnField and handlerField, guarded by the hooked flag.
 */
package app.toast.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastUtils {
    public static boolean hooked;
    public static Field tnField;
    public static Field handlerField;
    public static Toast currentToast;

    public static void showToast(Context context, CharSequence text, int duration) {
        if (Build.VERSION.SDK_INT == 25) {
            ToastRunnable toastRunnable = new ToastRunnable(context, text, duration);
            // An Activity that is finishing or destroyed gets no toast; any other context posts
            // the runnable to that context's main looper.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                Handler uiHandler = new Handler(context.getMainLooper());
                uiHandler.post(toastRunnable);
            }
        } else {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void showToast(final Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT == 25) {
            ToastRunnable toastRunnable = new ToastRunnable(context, text, duration, gravity, xOffset, yOffset);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                Handler uiHandler = new Handler(context.getMainLooper());
                uiHandler.post(toastRunnable);
            }
        } else {
            Toast toast = Toast.makeText(context, text, duration);
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        }
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for non-negative input: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True for API 24 and 25, though only the API 25 branch of showToast reaches hook.
     */
    public static boolean needsHook() {
        return Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24;
    }

    // Wraps the toast's internal handler so that exceptions thrown while showing it are swallowed.
    public static void hookHandler(Toast toast) {
        if (!needsHook()) {
            return;
        }
        try {
            // If either lookup throws, hooked stays false and the next call tries again.
            if (!hooked) {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                hooked = true;
            }
            Object realTn = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(realTn);
            // Each call wraps whatever handler is installed now, so a reused currentToast gains
            // one more ToastHandler layer on every show.
            handlerField.set(realTn, new ToastHandler(originHandler));
        } catch (Exception e) {
        }

    }

    /**
     * Built with Handler's no-argument constructor, so it uses the looper of the thread doing the
     * hook, the main thread when reached through ToastRunnable.
     */
    public static class ToastHandler extends Handler {
        public final Handler target;

        public ToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler.dispatchMessage runs a posted Runnable or calls handleMessage below,
                // which hands the message to the wrapped handler.
                super.dispatchMessage(msg);
            } catch (Exception e) {
            }

        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (target != null)
                    target.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class ToastRunnable implements Runnable {
        public final CharSequence sequence;
        public final Context context;
        public final int duration;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public int xOffset = 0;
        public int yOffset = 0;

        public ToastRunnable(Context context, CharSequence sequence, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.sequence = sequence;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        public ToastRunnable(Context context, CharSequence sequence, int duration) {
            // Bottom center, lifted 64dp; at density 3 that is 64 * 3 + 0.5 = 192.5, truncated to
            // 192px.
            this(context, sequence, duration,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dpToPx(context, 64f));
        }

        @Override
        @SuppressLint("ShowToast")
        public void run() {
            try {
                // The first toast keeps the context it was made with; later runs reuse it and only
                // change its text and duration.
                if (getCurrentToast() == null) {
                    setCurrentToast(Toast.makeText(context, sequence, duration));
                } else {
                    getCurrentToast().setText(sequence);
                    getCurrentToast().setDuration(duration);
                }
                hook(getCurrentToast());
                // Position is set on every run because the reused toast may still carry another
                // caller's gravity and offsets.
                getCurrentToast().setGravity(gravity, xOffset, yOffset);
                getCurrentToast().show();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * Holds the toast shared by every ToastRunnable; nothing in this class resets it to null.
     */
    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return currentToast;
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }

    public static int dpToPx(Context context, float dpValue) {
        return ToastUtils.dp2px(context, dpValue);
    }

    public static void hook(Toast toast) {
        ToastUtils.hookHandler(toast);
    }
}
