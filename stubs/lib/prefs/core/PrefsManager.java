// Stand-in for the vendor preferences library's entry: keeps the application, tracker class and context holder.
package lib.prefs.core;

import android.app.Application;

public final class PrefsManager {
    public static Application application;
    public static Class<?> trackerClass;
    public static Object holder;

    public static void init(Application app, Class<?> tracker) {
        application = app;
        trackerClass = tracker;
    }

    public static void setup(Object contextHolder) {
        holder = contextHolder;
    }
}
