// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.feature.common;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(ImmersionBar.with(activity));
    }

    public void setStatusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
    }

    public void setNavigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
    }

    public void setLightStatusBar(boolean value) {
        bar.statusBarDarkFont(value);
    }

    public void setFullScreen(boolean value) {
        bar.fullScreen(value);
    }

    public void init() {
        bar.init();
    }
}
