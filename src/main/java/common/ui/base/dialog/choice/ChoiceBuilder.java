package common.ui.base.dialog.choice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/** Builds a list dialog of options, each with its own click listener, shown in the order added. */
public class ChoiceBuilder {
    public final Context context;
    public final List<CharSequence> labels = new ArrayList<>();
    public final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();
    public int title;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public ChoiceBuilder(Context context) {
        this.context = context;
    }

    public ChoiceBuilder addOption(CharSequence label, DialogInterface.OnClickListener listener) {
        labels.add(label);
        listeners.add(listener);
        return this;
    }

    public ChoiceBuilder setTitle(int title) {
        this.title = title;
        return this;
    }

    public ChoiceBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ChoiceBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(labels.toArray(new CharSequence[0]), (dialog, which) -> listeners.get(which).onClick(dialog, which))
                .setCancelable(cancelable);
        if (title != 0) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
