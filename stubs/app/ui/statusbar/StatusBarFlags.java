// Stand-in: ImmersionBar's BarHide flags (com.gyf.immersionbar) under the name these files use.
package app.ui.statusbar;

import com.gyf.immersionbar.BarHide;

public final class StatusBarFlags {
    public static final BarHide FLAG_HIDE_STATUS_BAR = BarHide.FLAG_HIDE_STATUS_BAR;
}
