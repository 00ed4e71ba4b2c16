package app.core.util.common;

import android.widget.Toast;

import app.cache8.AppContext;
import app.toast.util.ToastUtils;

/**
 * Short toast with a message for the user.
 */
public final class PermissionTip {
    public static void show(String message) {
        ToastUtils.showToast(AppContext.getContext(), message, Toast.LENGTH_SHORT);
    }
}
