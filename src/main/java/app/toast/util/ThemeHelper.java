/*
 * Holds process-wide theme objects in static fields: a ThemeDelegate created as an
 * ActivityAttachListener on first request, and a ThemeColors built from six resource colors on
 * first request. Both are then reused for every later caller, whatever context it passes.
 */
package app.toast.util;

import android.content.Context;

import app.theme.core.ThemeColors;
import app.theme.core.ThemeDelegate;
import app.theme.core.impl.ActivityAttachListener;

public final class ThemeHelper {
    public static final ThemeHelper INSTANCE = new ThemeHelper();
    public static ThemeDelegate themeHelper;
    public static ThemeColors themeColors;

    public final ThemeDelegate getThemeHelper() {
        if (themeHelper == null) {
            themeHelper = new ActivityAttachListener();
        }

        return themeHelper;
    }

    public final int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 3dp at density
        // 1.5 is 4.5 + 0.5 = 5px.
        return (int)(1 * dpValue * density + 0.5F);
    }

    public final ThemeColors getThemeColors(Context context) {
        if (themeColors == null) {
            themeColors = new ThemeColors(context.getResources().getColor(android.R.color.white), context.getResources().getColor(2131099892), context.getResources().getColor(2131099892), context.getResources().getColor(2131099890), context.getResources().getColor(2131099891), context.getResources().getColor(2131099892));
        }

        return themeColors;
    }
}
