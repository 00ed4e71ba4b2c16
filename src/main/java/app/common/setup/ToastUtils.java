package app.common.setup;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

// Holds the application context that the app's toasts are shown with.
public final class ToastUtils {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void showShort(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
