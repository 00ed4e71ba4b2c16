// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.ui.statusbar;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static void fitStatusBar(Activity activity, View view) {
        ImmersionBar.setStatusBarView(activity, view);
    }

    public static StatusBarHelper attach(Activity activity) {
        return new StatusBarHelper(ImmersionBar.with(activity));
    }

    public StatusBarHelper setFlags(BarHide flag) {
        bar.hideBar(flag);
        return this;
    }

    public StatusBarHelper setColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBarHelper setLightMode(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public void apply() {
        bar.init();
    }
}
