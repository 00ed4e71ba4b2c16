package app.privacy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The privacy gate. Until the user agrees, only the activities the callback allows may start; any
 * other is finished and the splash (which asks for agreement) is started instead. Once agreed,
 * startAll reports the agreement to the callback, once per process.
 */
public final class StartupManager {

    public interface Callback {
        Class<? extends Activity>[] getActivities();

        boolean isAgreed();

        void onAgreed();

        void startSplash(Context context);
    }

    private static Callback callback;
    private static final AtomicBoolean started = new AtomicBoolean(false);

    public static void setup(Callback cb) {
        callback = cb;
    }

    public static boolean isAgreed() {
        return callback != null && callback.isAgreed();
    }

    public static boolean isAllowed(Activity activity) {
        if (isAgreed()) return true;
        for (Class<? extends Activity> clazz : callback.getActivities()) {
            if (clazz == activity.getClass()) return true;
        }
        return false;
    }

    public static void onCreate(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!isAllowed(activity)) {
                    activity.finish();
                    callback.startSplash(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    // Called once agreement is given (or found at start): tells the callback, at most once.
    public static void startAll(Application application) {
        if (isAgreed() && started.compareAndSet(false, true)) {
            callback.onAgreed();
        }
    }

    public static void startSplash(Context context) {
        callback.startSplash(context);
    }

    public static void start(Activity activity) {
        startAll(activity.getApplication());
    }
}
