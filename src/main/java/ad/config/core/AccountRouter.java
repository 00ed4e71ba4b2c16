/*
 * Shows a toast by handing the context and message to ToastMessenger.showAsync.
 */
package ad.config.core;

import android.content.Context;

import app.toast.util.ToastMessenger;

public class AccountRouter {
    public static void showToast(Context context, String message, int duration) {
        ToastMessenger.showAsync(context, message);
    }
}
