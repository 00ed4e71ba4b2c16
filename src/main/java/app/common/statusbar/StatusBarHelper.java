package app.common.statusbar;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain notice dialog built from a title and a content string resource.
 */
public final class StatusBarHelper {
    private final AlertDialog.Builder builder;
    private boolean canceledOnTouchOutside = true;

    private StatusBarHelper(Activity activity) {
        this.builder = new AlertDialog.Builder(activity);
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setTitleRes(int titleRes) {
        builder.setTitle(titleRes);
    }

    public void setContentRes(int contentRes) {
        builder.setMessage(contentRes);
    }

    public void show() {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
