/*
 * isEnabled answers false for every key, and checkGate answers true for every call without reading
 * its arguments.
 */
package app.image4;

import android.content.Context;

public class FeatureGate {
    public static boolean isEnabled(String key) {
        return false;
    }
    public static boolean checkGate(Context context, String key, String value, Listener2 listener) {
        return true;
    }
    public interface Listener2 {
    }
}
