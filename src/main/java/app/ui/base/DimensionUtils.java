package app.ui.base;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to pixels with the context's display metrics.
 */
public final class DimensionUtils {
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
