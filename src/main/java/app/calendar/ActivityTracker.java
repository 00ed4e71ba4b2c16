/*
 * Tracks activity lifecycle app-wide through static state. register hooks one shared instance into
 * the Application. Creation and destruction adjust a running count and a set of class names, and a
 * resume records the latest activity weakly. A stop releases Glide's memory cache when
 * hasLiveActivity reports nothing alive. Other code reads this state through the static fields and
 * getters.
 */
package app.calendar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import app.cache8.AppContext;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static ActivityTracker instance;
    /**
     * Holds class names, so two live instances of one activity class share a single entry, and the
     * first destroy removes it.
     */
    public static final HashSet<String> activeClasses = new HashSet<>();

    public static String createdClass;
    public static String stoppedClass;

    public static int createdCount = 0;

    /**
     * Weak, so holding the last resumed activity does not keep it from being collected; get()
     * returns null once it is.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Creates the shared instance only on the first call and hands that same object to the
     * Application each time.
     */
    public static void register(@NonNull Application application) {
        if (null == instance) {
            instance = new ActivityTracker();
        }
        application.registerActivityLifecycleCallbacks(instance);
    }

    /**
     * Reports false when nothing has been created, or when the last stopped activity has the same
     * class as the last created one. For example, a single screen that was created and then
     * stopped gives false. A later resume clears stoppedClass, which gives true again while the
     * count stays positive.
     */
    public static boolean hasLiveActivity() {
        if (createdCount <= 0) return false;
        if (null != stoppedClass && TextUtils.equals(stoppedClass, createdClass)) {
            return false;
        }
        return createdCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (null != activity) {
            createdClass = activity.getClass().getName();
        }
        activeClasses.add(activity.getClass().getName());
        ++createdCount;
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        String CURRENT_ACTIVITY = activity.getClass().getName();
        // Clearing stoppedClass here is what lets hasLiveActivity report true again after the app
        // returns to the foreground.
        stoppedClass = null;
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    // Frees Glide's memory cache once no activity is considered alive
    @Override
    public void onActivityStopped(Activity activity) {
        if (null != activity) {
            stoppedClass = activity.getClass().getName();
        }
        if (!hasLiveActivity()) {
            Glide.get(AppContext.getContext()).clearMemory();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The count goes down only here, so it counts activities created and not yet destroyed.
        --createdCount;
        activeClasses.remove(activity.getClass().getName());
    }
}
