/*
 * Converts dp to pixels and reads display sizes. getScreenHeight takes the display metrics height
 * and adds the platform navigation bar dimension, but only when NavConfig reports the bar as shown
 * and the force_fsg_nav_bar global setting is nonzero.
 */
package app.ui.viewutil;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * Taken once from system resources at class load, not from any Context, unlike the Context
     * overloads below.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int getNavigationBarHeight(Context context) {
        // Looks up the platform's navigation_bar_height dimension by name; an id of 0 means it was
        // not found, and -1 is returned instead of a size.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return -1;
        }
    }

    public static boolean isForceFsgNavBar(Context context){
        return Settings.Global.getInt(
                context.getContentResolver(),
                "force_fsg_nav_bar", 0) != 0;
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values, e.g. 3 dp at
        // density 2.75 gives 8.25 + 0.5 = 8.75, cast to 8.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return (int)((double)(dp * getDensity(context)) + 0.5D);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenHeight(Context context) {
        int screenHeight = getDisplayMetrics(context).heightPixels;
        if(NavConfig.isNavBarShown() && isForceFsgNavBar(context)){//全面屏
            screenHeight += getNavigationBarHeight(context);
        }
        return screenHeight;

    }
}
