package app.camera.home.device.identifier.predicate;

import android.text.TextUtils;

/**
 * Whether an option of the device identifier holds a value; AdRegistry reports a blocked ad only while it holds none.
 */
public class AdManager {
    public static class BaseOptions {
        public static String optionValue;
    }

    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
