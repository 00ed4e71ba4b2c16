// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member name this file uses; hands on to it.
package core.screen.common;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    public static int getHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }
}
