/*
 * A dialog that guides the user to allow installs from unknown sources. It shows a transparent,
 * dimmed window and reads the switch label from the system settings app when it can. It inserts
 * that label into the body text and hands the title and summary to the banner view. The OK button
 * and a touch outside both close it.
 */
package app.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import okhttp3.internal.BannerImageView;

import app.core2.AiHistoryFragment;
import app.core2.AccountRouter;
import app.core2.ConfigRegistrarFive;

public class UnknownSourceGuideDialog extends Dialog {

    public String switchTitle;
    public String switchSummary;

    public UnknownSourceGuideDialog(Context context) {
        super(context);
    }

    // Prefers the wording of the system settings app, falling back to the bundled strings.
    public final void loadSwitchText() {
        Context context = getContext();
        switchTitle = context.getString(AiHistoryFragment.app_update_guide_switch_title);
        // The summary is only filled in before Android O; on O and later it stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            switchSummary = context.getString(AiHistoryFragment.app_update_guide_switch_summary);
        }
        // A missing settings package or string resource throws here, and the exception is
        // swallowed, leaving the bundled title in place.
        try {
            Resources settingsRes = context.getPackageManager().getResourcesForApplication("com.android.settings");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                switchTitle = getSettingString(settingsRes, "external_source_switch_title");
            } else {
                switchTitle = getSettingString(settingsRes, "install_applications");
            }
        } catch (Exception ignore) {
        }
    }

    public static String getSettingString(Resources res, String key) {
        // getIdentifier yields 0 for an unknown name, so getString then throws
        // Resources.NotFoundException to the caller.
        int resId = res.getIdentifier(key, "string", "com.android.settings");
        return res.getString(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        if (win != null) {
            // requestFeature has to come before setContentView, or the window throws.
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            win.setDimAmount(0.5f);
        }
        setCanceledOnTouchOutside(true);
        setContentView(ConfigRegistrarFive.nox_unknown_source_guide);
        this.findViewById(AccountRouter.app_update_guide_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This must run before the two lines below, which read switchTitle and switchSummary.
        loadSwitchText();
        this.<TextView>findViewById(AccountRouter.guide_dialog_content).setText(getContext().getResources().getString(AiHistoryFragment.nox_guide_text_content, switchTitle));
        this.<BannerImageView>findViewById(AccountRouter.guide_banner).यसाेा(switchTitle, switchSummary);
    }
}
