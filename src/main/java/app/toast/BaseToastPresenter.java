/*
 * Keeps at most one update toast on screen: show() cancels the previously shown toast, if still
 * reachable, then has the subclass build the next one through createToast and shows it.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import java.lang.ref.WeakReference;

import app.core2.Launcher;
import app.pkginfo.AppVersionInfo;

public abstract class BaseToastPresenter implements Launcher {
    /**
     * Static, so every subclass cancels the same last toast.
     */
    public static WeakReference<Toast> toastRef = new WeakReference<>(null);

    @CallSuper
    @Override
    public void show(Context context, AppVersionInfo appVersionInfo) {
        Toast toast = toastRef.get();
        if (toast != null) {
            toast.cancel();
        }
        Toast newToast = createToast(context, appVersionInfo);
        toastRef = new WeakReference<>(newToast);
        newToast.show();
    }

    public abstract Toast createToast(Context context, AppVersionInfo appVersionInfo);
}
