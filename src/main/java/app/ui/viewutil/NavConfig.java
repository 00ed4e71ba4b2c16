package app.ui.viewutil;

/**
 * Whether the navigation bar is on screen, as last reported by the window; false until set.
 */
public class NavConfig {
    public static boolean navBarShown;

    public static boolean isNavBarShown() {
        return navBarShown;
    }
}
