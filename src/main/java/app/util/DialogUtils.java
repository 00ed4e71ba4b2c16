package app.util;

import android.app.Dialog;

/**
 * Shows or dismisses a dialog that may be null.
 */
public final class DialogUtils {

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
