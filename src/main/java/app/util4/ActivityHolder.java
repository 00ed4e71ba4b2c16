package app.util4;

import android.app.Activity;
import android.content.Context;

public final class ActivityHolder {

    // A context is valid while it exists and, for an activity, while it is neither finishing nor destroyed.
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
