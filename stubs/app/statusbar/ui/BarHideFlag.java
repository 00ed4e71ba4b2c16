// Stand-in: ImmersionBar's BarHide flags (com.gyf.immersionbar) under the name these files use.
package app.statusbar.ui;

import com.gyf.immersionbar.BarHide;

public final class BarHideFlag {
    public static final BarHide FLAG_HIDE_STATUS_BAR = BarHide.FLAG_HIDE_STATUS_BAR;
}
