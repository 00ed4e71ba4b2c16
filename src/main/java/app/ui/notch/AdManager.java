package app.ui.notch;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window settings for screens on notched displays, used by BaseFragmentActivity.
 */
public final class AdManager {

    // Lets the content reach into the notch area.
    public static void applyNotchSupport(Activity activity) {
        setLayoutInCutout(activity, true);
    }

    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // The cutout mode exists from Android P; older versions are left as they are.
    public static void setLayoutInCutout(Activity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = enabled
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            activity.getWindow().setAttributes(params);
        }
    }
}
