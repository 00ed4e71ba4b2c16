/*
 * Implements a custom dialog on the nox_dialog layout with an optional image, title, content text,
 * up to two buttons and a progress area. The constructor hides every optional part, and each
 * chainable setter reveals the view it fills, so a caller builds the dialog by calling them before
 * show(). Clicking the positive button can swap the button row for the progress area, which
 * setProgress then updates until 100 dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import updater.core2.AccountRouter;
import updater.core2.BlockCache;
import updater.core2.ConfigRegistrarFive;
import updater.core2.PageCache;
import app.reminder.DialogActivity;
import app.splash.Analytics;

public class Photo extends Dialog {
    /**
     * Text color applied to a button when its setter gets accentForegroundColor true; read from
     * app_update_accent_color in the constructor.
     */
    public int accentColor;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView contentView;
    public final LinearLayout buttonContainer;
    public final Button posButton;
    public final Button negButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final RelativeLayout progressLayout;

    public Photo(Context context) {
        super(context);

        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(PageCache.nox_dialog_bg);
            window.setDimAmount(0.6f);
        }

        accentColor = ContextCompat.getColor(context, BlockCache.app_update_accent_color);
        // Touches outside the dialog do not cancel it; this setting does not affect the back key.
        setCanceledOnTouchOutside(false);

        // The layout must be set before the findViewById calls below, which look views up inside
        // it.
        setContentView(ConfigRegistrarFive.nox_dialog);
        imageView = findViewById(AccountRouter.dialog_img);
        imageView.setVisibility(View.GONE);
        titleView = findViewById(AccountRouter.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = findViewById(AccountRouter.dialog_content);

        buttonContainer = findViewById(AccountRouter.common_dialog_button_container);

        negButton = findViewById(AccountRouter.dialog_neg_button);
        negButton.setVisibility(View.GONE);

        posButton = findViewById(AccountRouter.dialog_pos_button);
        posButton.setVisibility(View.GONE);

        progressBar = findViewById(AccountRouter.nox_dialog_progressBar);
        progressText = findViewById(AccountRouter.nox_dialog_progressText);
        progressLayout = findViewById(AccountRouter.nox_dialog_rl);
        // Image, title, both buttons and the progress area all start hidden; only contentView is
        // left visible by default.
        progressLayout.setVisibility(View.GONE);

        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);

    }

    @SuppressWarnings("unused")
    public ImageView getImageView() {
        return imageView;
    }

    public Photo setContent(@NonNull CharSequence text) {
        contentView.setText(text);

        return this;
    }

    /**
     * Sets the bar and a percent label, e.g. 42 gives bar 42 and text "42%". At exactly 100 the
     * dialog is dismissed first and the views are still updated afterwards; any other value,
     * including one above 100, leaves it open.
     */
    public void setProgress(int precent){
        if (precent == 100){
            dismiss();
        }
        progressBar.setProgress(precent);
        progressText.setText(precent + "%");
    }

    public Photo setTitleText(@NonNull CharSequence text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);

        return this;
    }

    public Photo setPositiveButton(@NonNull CharSequence text, boolean accentForegroundColor,
                                     final DialogInterface.OnClickListener listener) {
        posButton.setVisibility(View.VISIBLE);
        posButton.setText(text);
        if (accentForegroundColor) {
            posButton.setTextColor(accentColor);
        }

        // The listener, if any, runs before any dismiss. When the config reports support for this
        // context and DialogActivity's source is "apk", the dialog stays open; otherwise it
        // dismisses after the click, with or without a listener.
        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For supported APK installs the dialog stays open and shows the progress area
                if (listener != null) {
                    // Only with a listener, and in that same supported "apk" case, the button row
                    // is hidden and the progress area shown, so setProgress has visible views to
                    // update.
                    if (Analytics.getInstance().getConfig().isSupported(getContext()) && "apk".equals(DialogActivity.getSource())) {
                        getButtonContainer(Photo.this).setVisibility(View.GONE);
                        getProgressLayout(Photo.this).setVisibility(View.VISIBLE);
                    }
                    listener.onClick(Photo.this, DialogInterface.BUTTON_POSITIVE);
                }
                if (!Analytics.getInstance().getConfig().isSupported(getContext()) || !"apk".equals(DialogActivity.getSource())) {
                    dismiss();
                }
            }
        });

        return this;
    }

    /**
     * Static accessors the click handler uses to reach the button row and progress area of a given
     * dialog.
     */
    public static LinearLayout getButtonContainer(Photo dialog){
        return dialog.buttonContainer;
    }

    public static RelativeLayout getProgressLayout(Photo dialog){
        return dialog.progressLayout;
    }

    public Photo setNegativeButton(@NonNull CharSequence text, final DialogInterface.OnClickListener listener,
                                     final boolean dismissWhenClick) {
        configureNegativeButton(text, false, listener, dismissWhenClick);
        return this;
    }

    /**
     * Resolves the string resource through the dialog's context and delegates, so both overloads
     * share one path.
     */
    public Photo setNegativeButton(@StringRes int text, final DialogInterface.OnClickListener listener,
                                     final boolean dismissWhenClick) {
        setNegativeButton(getContext().getString(text), listener, dismissWhenClick);
        return this;
    }

    /**
     * Shared by both setNegativeButton overloads, which always pass false for the accent color. A
     * null listener is allowed; the click then only dismisses, and only when dismissWhenClick is
     * true, otherwise it does nothing.
     */
    public final Photo configureNegativeButton(@NonNull CharSequence text, boolean accentForegroundColor,
                                          final DialogInterface.OnClickListener listener,
                                          final boolean dismissWhenClick) {
        negButton.setVisibility(View.VISIBLE);
        negButton.setText(text);
        if (accentForegroundColor) {
            negButton.setTextColor(accentColor);
        }

        negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(Photo.this, DialogInterface.BUTTON_NEGATIVE);
                }
                if (dismissWhenClick) {
                    dismiss();
                }
            }
        });

        return this;
    }

    /**
     * The image becomes visible only through this call.
     */
    public Photo setImage(Drawable drawable) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
        return this;
    }
}
