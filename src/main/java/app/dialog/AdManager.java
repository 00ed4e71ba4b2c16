/*
 * Builds the update prompt as a Holo light AlertDialog whose title, message and positive label
 * come from the AppVersionInfo, with the positive click handled by the inherited
 * createClickListener; the two constructor flags pass straight to ActivityHolder.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import updater.core2.AiHistoryFragment;
import app.pkginfo.AppVersionInfo;

@SuppressLint({"LongLogTag"})
public class AdManager extends ActivityHolder {
    public AdManager(boolean z, boolean z2) {
        super(z, z2);
    }

    @Override
    public Dialog createDialog(Activity activity, AppVersionInfo appVersionInfo) {
        Context applicationContext = activity.getApplicationContext();
        AlertDialog.Builder positiveButton = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
                .setTitle(appVersionInfo.title())
                .setMessage(appVersionInfo.message)
                .setPositiveButton(appVersionInfo.positiveText, createClickListener(applicationContext));
        // The negative button is added only when hasNegativeButton() is true and has a null
        // listener, so tapping it just closes the dialog.
        if (appVersionInfo.hasNegativeButton()) {
            positiveButton.setNegativeButton(AiHistoryFragment.app_dialog_exit, null);
        }
        AlertDialog create = positiveButton.create();
        // Window styling is applied after create() and skipped when the dialog has no window.
        Window window = create.getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6f);
        }
        return create;
    }
}
