// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.system.ui;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final ImmersionBar bar;

    private StatusBarHelper(ImmersionBar bar) {
        this.bar = bar;
    }

    public static StatusBarHelper from(Activity activity) {
        return new StatusBarHelper(ImmersionBar.with(activity));
    }

    public void setDarkText(boolean value) {
        bar.statusBarDarkFont(value);
    }

    public void apply() {
        bar.init();
    }
}
