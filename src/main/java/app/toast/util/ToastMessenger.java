/*
 * Static entry points for short toasts that hand the work to ToastUtils and swallow exceptions
 * from showing. Paths through showToast or showAsync return quietly on a null context or empty
 * text. showAsync, and show and showShort through it, post to the UI thread with the bolts UI
 * executor, while showToast and showCenter call ToastUtils on the caller's thread.
 */
package app.toast.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import bolts.Task;

public class ToastMessenger {

    /**
     * Prefers the application context, falling back to the given one when getApplicationContext
     * returns null.
     */
    public static Context getAppContext(Context context) {
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            return ctx;
        }
        return context;
    }

    public static void showToast(final Context context, String msg, int gravity, int xOffset, int yOffset) {
        if (context == null) return;
        if (TextUtils.isEmpty(msg)) return;

        final Context ctx = getAppContext(context);
        try {
            ToastUtils.showToast(ctx, msg, Toast.LENGTH_SHORT, gravity, xOffset, yOffset);
        } catch (Exception ignore) {

        }

    }

    public static void showCenter(Context context, String msg) {
        showToast(context, msg, Gravity.CENTER, 0, 0);
    }

    public static void showShort(Context context, int msgResId) {
        if (context == null) return;

        String msg = context.getString(msgResId);
        showAsync(context, msg);
    }

    public static void showAsync(final Context context, final String msg) {
        if (context == null) return;

        final Context ctx = getAppContext(context);
        if (TextUtils.isEmpty(msg)) return;
        // Task.call with UI_THREAD_EXECUTOR runs the lambda on the main thread, so showAsync may
        // be called from any thread.
        Task.call(() -> {
            showSafe(ctx, msg, Toast.LENGTH_SHORT);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static void showSafe(Context context, String msg, int duration) {
        try {
            // Above API 29 (Q) the toast gets the application context; on older versions the given
            // context is passed unchanged.
            ToastUtils.showToast(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? getAppContext(context) : context, msg, duration);
        } catch (Exception ignore) {
        }
    }

    public static void show(Context context, String msg) {
        showAsync(context, msg);
    }

    public static void show(Context context, int msgResId) {
        showShort(context, msgResId);
    }

    public static void showCenter(Context context, int resId) {
        String msg = context.getString(resId);
        showCenter(context, msg);
    }
}
