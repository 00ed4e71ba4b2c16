// Stand-in: ImmersionBar's BarHide flags (com.gyf.immersionbar) under the name these files use.
package app.widget.statusbar;

import com.gyf.immersionbar.BarHide;

public final class BarMode {
    public static final BarHide FLAG_HIDE_BAR = BarHide.FLAG_HIDE_BAR;
}
