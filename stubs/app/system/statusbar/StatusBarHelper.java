// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.system.statusbar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarHelper of(Activity activity) {
        return new StatusBarHelper(ImmersionBar.with(activity));
    }

    public void setColor(int colorRes) {
        bar.statusBarColor(colorRes);
    }

    public void setBackground(int colorRes) {
        bar.navigationBarColor(colorRes);
    }

    public void setTransparent(boolean transparent) {
        if (transparent) {
            bar.transparentStatusBar();
        }
    }

    public void setDarkFont(boolean value) {
        bar.statusBarDarkFont(value);
    }

    public void apply() {
        bar.init();
    }
}
