/*
 * Builds a long-duration toast from the nox_az_toast layout, its title and content formatted with
 * the app label that AppInfo.getLabel resolves for the version's package name;
 * BaseToastPresenter.show cancels any earlier toast before showing it.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import updater.core2.AiHistoryFragment;
import updater.core2.AccountRouter;
import updater.core2.ConfigRegistrarFive;
import app.pkginfo.AppVersionInfo;
import app.util4.AppInfo;

public class InstallToast extends BaseToastPresenter {
    @Override
    public Toast createToast(Context context, AppVersionInfo appVersionInfo) {
        Toast toast = new Toast(context);
        View inflate = View.inflate(context, ConfigRegistrarFive.nox_az_toast, null);
        TextView textView = inflate.findViewById(AccountRouter.az_toast_title);
        TextView textView2 = inflate.findViewById(AccountRouter.az_toast_content);
        // The same label fills the format argument of both strings.
        CharSequence appLabel = AppInfo.getLabel(context, appVersionInfo.packageName, appVersionInfo);
        textView.setText(context.getString(AiHistoryFragment.app_update_normal_install_title, appLabel));
        textView2.setText(context.getString(AiHistoryFragment.app_update_normal_install_content, appLabel));
        toast.setView(inflate);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }
}
