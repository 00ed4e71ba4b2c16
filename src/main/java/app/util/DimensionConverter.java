package app.util;

import android.content.Context;

/**
 * Converts dp to whole pixels for the given context's density.
 */
public final class DimensionConverter {
    public static final DimensionConverter INSTANCE = new DimensionConverter();

    public static int dpToPx(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
