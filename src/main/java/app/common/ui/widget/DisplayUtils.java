package app.common.ui.widget;

import android.content.res.Resources;

// Converts dp to pixels with the screen's density.
public final class DisplayUtils {
    public static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
