/*
 * Records the window token and simple class name of each destroyed activity in a bounded,
 * access-ordered map. When a crash arrives whose exception class name passes a filter, handleCrash
 * cuts a token out of the exception message between two markers, looks up the matching activity
 * name, logs it and attaches it to the crash collector. The constructor registers the lifecycle
 * callbacks, so tracking starts as soon as an instance is built. The map is written in
 * onActivityDestroyed and read in handleCrash with no synchronization in the shown code.
 */
package app.crash.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.camera.home.StringDecryptor;

import app.crash.core.CrashHandler;
import app.crash.CrashInfo;

public class ActivityTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds at most 50 entries; the least recently accessed entry is evicted first.
     */
    public Map<String/* token */, String/* activity name */> activityNames = createLruMap(50);

    public static <K, V> Map<K, V> createLruMap(final int maxEntries) {
        // Capacity maxEntries*10/7 (71 for 50) with load factor 0.7 targets about maxEntries
        // entries; true makes ordering follow access, so get counts as a use.
        return new LinkedHashMap<K, V>(maxEntries * 10 / 7, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Checked after each put, so once a put makes the size exceed maxEntries the
                // eldest entry is dropped and the size never passes maxEntries.
                return size() > maxEntries;
            }
        };
    }

    public ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
        try {
            // A missing window or null token throws here; the throwable is swallowed and that
            // activity is not recorded.
            String token = activity.getWindow().getAttributes().token.toString();
            String activityName = activity.getClass().getSimpleName();
            activityNames.put(token, activityName);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {

        // Only exceptions whose simple class name contains the filter text are examined; all
        // others leave the crash untouched.
        if (!e.getClass().getSimpleName().contains(StringDecryptor.decrypt(""))) {
            return;
        }

        // 从异常信息中截取窗口 token，查找对应的已销毁 Activity
        String message = e.getMessage();
        // startIndex points just past the start marker; the check below rejects a missing end
        // marker or one placed before the start.
        int startIndex = message.indexOf(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("").length();
        int endIndex = message.indexOf(StringDecryptor.decrypt(""));
        if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
            return;
        }
        String token = message.substring(startIndex, endIndex);
        // Null when the token was never recorded or has been evicted; the null name is then logged
        // and stored as is.
        String activityName = activityNames.get(token);
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + activityName);
        crash.getCollector().putString(StringDecryptor.decrypt(""), activityName);
    }
}
