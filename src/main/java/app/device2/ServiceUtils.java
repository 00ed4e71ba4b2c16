package app.device2;

import android.content.Context;

public class ServiceUtils {

    // A system service by name; null when the name is unknown or the lookup throws.
    public static Object getService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
