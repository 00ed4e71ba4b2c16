// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.statusbar.ui;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(ImmersionBar.with(activity));
    }

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    public StatusBarHelper hideBar(BarHide flag) {
        bar.hideBar(flag);
        return this;
    }

    public StatusBarHelper setStatusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public void apply() {
        bar.init();
    }
}
