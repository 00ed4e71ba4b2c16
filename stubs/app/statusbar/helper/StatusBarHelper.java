// Stand-in: ImmersionBar (com.gyf.immersionbar) under the name and member names these files use; hands on to it.
package app.statusbar.helper;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarHelper {
    private final Activity activity;
    private final ImmersionBar bar;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
        this.bar = ImmersionBar.with(activity);
    }

    public static StatusBarHelper attach(Activity activity) {
        return new StatusBarHelper(activity);
    }

    // A light status bar is one with dark icons.
    public void setLight(boolean light) {
        bar.statusBarDarkFont(light);
    }

    public void setColor(int colorRes) {
        bar.statusBarColor(colorRes);
    }

    public void setTransparent(boolean transparent) {
        if (transparent) {
            bar.transparentStatusBar();
        }
    }

    public void apply() {
        bar.init();
    }

    public void show() {
        ImmersionBar.showStatusBar(activity.getWindow());
    }
}
