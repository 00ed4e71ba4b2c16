/*
 * Two-button dialog asking for a web permission. onCreate inflates the layout and binds the title,
 * description and button views, and each button reports to the callback, if one is set, before
 * dismissing. The setters and adjustLayoutWidth use those views, so they work only after onCreate
 * has run through show or create; before that they throw NullPointerException.
 */
package app.search.webpermission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.webview.res.IdRes2;
import app.webview.res.LayoutRes;
import app.webview.res.StyleRes;

public class WebPermissionDialog extends Dialog {
    public TextView tvCancel;
    public TextView tvConfirm;
    public TextView tvDesc;
    public LinearLayout layout;
    public TextView tvTitle;
    public Activity activity;
    public PermissionCallback callback;

    public interface PermissionCallback {
        void onConfirm();

        void onCancel();
    }

    public WebPermissionDialog(Activity activity) {
        super(activity, StyleRes.tersearch_dialog);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.tersearch_dialog_web_permission);
        layout = findViewById(IdRes2.search_web_permission_layout);
        tvTitle = findViewById(IdRes2.search_web_permission_title);
        tvDesc = findViewById(IdRes2.search_web_permission_desc);
        tvCancel = findViewById(IdRes2.search_web_permission_cancel);
        tvConfirm = findViewById(IdRes2.search_web_permission_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setCallback may come before or after
                // show; with none set the dialog still closes.
                if (getCallback(WebPermissionDialog.this) != null) {
                    getCallback(WebPermissionDialog.this).onCancel();
                }
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback(WebPermissionDialog.this) != null) {
                    getCallback(WebPermissionDialog.this).onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setDesc(String text) {
        tvDesc.setText(text);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public static PermissionCallback getCallback(WebPermissionDialog dialog) {
        return dialog.callback;
    }

    public final int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 50 dip at
        // density 2.625 gives 131.75, stored as 131.
        return (int) (dip * scale + 0.5f);
    }

    public void setCancelText(int cancel) {
        tvCancel.setText(cancel);
    }

    public void setConfirmText(int confirm) {
        tvConfirm.setText(confirm);
    }

    public void adjustLayoutWidth() {
        // The cast assumes the layout's parent is a FrameLayout. The width is the screen width
        // less 50 dip in total, for example 1080 - 150 = 930 pixels at density 3.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - dipToPx(activity, 50);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(lp);
    }
}
