// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.host.context;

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

    public void setStatusColor(int colorRes) {
        bar.statusBarColor(colorRes);
    }

    public void setNavColor(int colorRes) {
        bar.navigationBarColor(colorRes);
    }

    public void setTranslucent(boolean transparent) {
        if (transparent) {
            bar.transparentStatusBar();
        }
    }

    public void setFitsSystemWindows(boolean value) {
        bar.fitsSystemWindows(value);
    }

    public void apply() {
        bar.init();
    }
}
