/*
 * Builds and shows a non-cancelable confirmation dialog with a title, an optional description, a
 * confirm button and a close button. The constructor inflates the layout, creates the AlertDialog
 * and wires both buttons to the Listener2 callbacks. show and dismiss delegate to DialogUtils.
 * Callers construct the object and then call show.
 */
package fullscreen.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.DeviceUtils;
import app.util.DialogUtils;
import app.base.ui.res.ActivityHolder;
import app.base.ui.res.Layouts;

public class ConfirmDialog {

    public final Listener2 listener;
    public final AlertDialog dialog;
    public final TextView confirmButton;

    public interface Listener2 {
        void onConfirm();

        void onClose();
    }

    public ConfirmDialog(Context context, CharSequence title, CharSequence desc, Listener2 listener) {
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(Layouts.layout_dialog_common_confirm, null, false);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // Back presses and outside taps do not close it, so the two buttons or an explicit dismiss
        // call are the ways to close it.
        dialog.setCancelable(false);

        // The transparent window background lets the layout's own background show, and the 26dp
        // side padding keeps the card away from the screen edges.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().getDecorView().setPadding(DeviceUtils.dp2px(context, 26.0F), 0, DeviceUtils.dp2px(context, 26.0F), 0);
        }

        ((TextView) view.findViewById(ActivityHolder.common_confirm_dialog_title)).setText(title);
        // A null or empty description hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(desc)) {
            view.findViewById(ActivityHolder.common_confirm_dialog_desc).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(ActivityHolder.common_confirm_dialog_desc)).setText(desc);
        }

        confirmButton = view.findViewById(ActivityHolder.common_confirm_dialog_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismiss call. With a null listener the click does
                // nothing and the dialog stays open.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });

        view.findViewById(ActivityHolder.common_confirm_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same rule as confirm: onClose runs, then the dialog is
                // dismissed, and nothing happens when the listener is null.
                if (listener != null) {
                    listener.onClose();
                    dismiss();
                }
            }
        });
    }

    public void dismiss() {
        DialogUtils.dismiss(dialog);
    }

    public void show() {
        DialogUtils.show(dialog);
    }
}
