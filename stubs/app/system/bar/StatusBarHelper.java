// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name this file uses; hands on to it.
package app.system.bar;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    public static int getNavigationBarHeight(Fragment fragment) {
        return ImmersionBar.getNavigationBarHeight(fragment);
    }
}
