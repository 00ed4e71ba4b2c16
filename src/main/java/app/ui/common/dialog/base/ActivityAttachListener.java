package app.ui.common.dialog.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of the app's dialogs that are bound to the activity showing them.
 */
public class ActivityAttachListener extends Dialog {
    public ActivityAttachListener(Activity activity) {
        super(activity);
    }
}
