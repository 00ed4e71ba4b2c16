// Stand-in for the vendor support library's loader: keeps the application and the holder class it is given.
package lib.support;

import android.app.Application;

public final class LibraryLoader {
    public static Application application;
    public static Class<?> holderClass;

    public static void init(Application app, Class<?> holder) {
        application = app;
        holderClass = holder;
    }
}
