/*
 * A titleless dialog that can be cancelled by an outside touch and sizes its window from a public
 * style field, reapplying that sizing whenever its content changes. Dismissal is skipped when the
 * dialog isn't showing or its Activity context is destroyed or finishing, and any exception thrown
 * while dismissing is ignored.
 */
package fullscreen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenDialog extends Dialog {

    public DialogStyle style;
    public final Context context;

    public FullScreenDialog(Context context) {
        super(context);
        // The style can be changed after construction, but it only takes effect on the next
        // content change or an explicit applyWindowStyle call.
        style = DialogStyle.FULL_STYLE;
        this.context = context;
        context.getResources();
        // requestWindowFeature must be called before any content is set, so it is done here in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    @Override
    public void dismiss() {
        if (isShowing() && isContextAlive()) {
            try {
                super.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        applyWindowStyle();
    }

    public void applyWindowStyle() {
        Window window = getWindow();
        if (window == null) return;

        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();

        switch (style) {
            case FULL_STYLE:
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case HALF_FULL_STYLE:
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                break;
            default:
                break;
        }

        window.setAttributes(params);

        // Translucent status is only available from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // Non-activity contexts are treated as alive
    public final boolean isContextAlive() {
        return !(context instanceof Activity activity)
                || !(activity.isDestroyed() || activity.isFinishing());
    }

    public enum DialogStyle {
        FULL_STYLE,        // FillWindow
        HALF_FULL_STYLE;
    }
}
