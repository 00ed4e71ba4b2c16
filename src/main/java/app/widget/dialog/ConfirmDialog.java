package app.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A title, a message and two buttons; each button hands the dialog to its callback.
 */
public final class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText,
                         Function1<ConfirmDialog, Unit> onCancel, Function1<ConfirmDialog, Unit> onConfirm) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> onCancel.invoke(this));
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> onConfirm.invoke(this));
    }
}
