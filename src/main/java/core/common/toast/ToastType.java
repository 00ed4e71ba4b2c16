package core.common.toast;

import android.widget.Toast;

import app.cache8.AppContext;

/**
 * Kinds of toast; show puts the message up as a short toast, and without one it shows nothing.
 */
public enum ToastType {
    DEFAULT;

    public final void show(String message) {
        if (message != null) {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show$default(ToastType type, String message, int mask, Object marker) {
        type.show((mask & 1) != 0 ? null : message);
    }
}
