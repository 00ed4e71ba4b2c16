package app.ui.base.lifecycle;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar of the tab screens: see-through on attach, then dark or light text as a page asks.
 */
public final class ActivityUtils {

    public static void attach(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    public static void onEnter(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }

    public static void onExit(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
    }

    public static int getStatusBarHeight(Context context) {
        return ImmersionBar.getStatusBarHeight(context);
    }
}
