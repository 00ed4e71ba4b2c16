/*
 * Lifecycle callbacks that follow the number of started activities, using RequestBuilder2 with the
 * process id. They log an activity event through AdManager on the first tracked start, on a new
 * calendar day, or after a long background gap. Each start stores a timestamp token per activity,
 * and SessionListener starts timing under that token. On stop, the token is removed and used to
 * report how long the activity ran. When the last activity stops, the time since the previous full
 * stop decides whether a session end is logged, and lastStopTime is then updated.
 */
package app.messaging.bridge.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.camera.home.StringDecryptor;

import app.cache8.AppContext;
import app.messaging.bridge.flags.BlockCache;
import app.messaging.bridge.flags.FeatureFlags;
import app.messaging.bridge.tracking.session.listener.SessionListener;
import app.logging.level.request.core.action.RequestBuilder2;

public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    public static HashSet<String> excluded = new HashSet<>(10);
    public static boolean first = true;
    public static boolean sessionStarted = false;
    public long lastStopTime;
    public AtomicInteger activityCount = new AtomicInteger(0);
    public HashMap<Activity, String> tokens = new HashMap<>(20);

    /**
     * Exclusion is by canonical class name. Anonymous and local classes have a null canonical name
     * and are tracked unless null was added to the set.
     */
    public static final synchronized boolean isTracked(Activity activity) {
        if (excluded.contains(activity.getClass().getCanonicalName())) {
            return false;
        } else {
            return true;
        }
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityHolder());
    }

    public static void resetSession() {
        sessionStarted = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs only when no activity is started yet, so the count is still zero, that is, when the
        // process comes to the foreground.
        if (this.activityCount.get() == 0) {
            RequestBuilder2.get().prepare();
        }
        if (isTracked(activity)) {
            if (first) {
                this.logActivity(activity.getClass().getCanonicalName(), StringDecryptor.decrypt(""));
                first = false;
                sessionStarted = true;
            } else if (this.isNewDay()) {
                this.logActivity(activity.getClass().getCanonicalName(), StringDecryptor.decrypt(""));
                sessionStarted = true;
            } else if (!sessionStarted) {
                long now = System.currentTimeMillis();
                // more than five minutes since the last stop, or the clock went back
                if (now - this.lastStopTime > 300000L || now - lastStopTime < 0L) {
                    this.logActivity(activity.getClass().getCanonicalName(), StringDecryptor.decrypt(""));
                    sessionStarted = true;
                }
            }
        }

        if (this.activityCount.get() == 0) {
            RequestBuilder2.get().log(2097152);
        }

        this.changeCount(this.activityCount.incrementAndGet());
        // The token is the start time in milliseconds as text. Activities started in the same
        // millisecond get equal tokens.
        String token = "" + System.currentTimeMillis();
        this.tokens.put(activity, token);
        SessionListener listener = AdManager.getInstance().listen();
        listener.prepare();
        listener.start(token);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int resumedCount = this.activityCount.decrementAndGet();
        String token = this.tokens.remove(activity);
        // The decision below rests on the count returned by RequestBuilder2, not on the local
        // counter.
        int nResumedCount = this.changeCount(resumedCount);
        // the last started activity of the process went away
        if (nResumedCount == 0) {
            Bundle e = new Bundle();
            e.putInt(StringDecryptor.decrypt(""), 512);
            RequestBuilder2.get().stop(e);
            long now = System.currentTimeMillis();
            long diff = now - this.lastStopTime;
            // Example: a previous full stop at 12:00:00 and this one at 12:00:45 give 45000 ms, so
            // trackStop runs; at 12:02:00, trackSession runs. lastStopTime starts at 0, so the
            // first full stop in a process always counts as a session end.
            if (diff < 0 || diff > 60000L) {
                this.trackSession(activity, token);
            } else if (diff > 0) {
                this.trackStop(activity, token);
            } else {
                this.trackStop(activity, token);
            }

            RequestBuilder2.get().log(2048);
            // Updated only when the process has no started activity left.
            this.lastStopTime = now;
            RequestBuilder2.get().flush();
        } else  {
            this.trackStop(activity, token);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    // true once per day: the stored start of the day changes
    public final boolean isNewDay() {
        boolean newDay = false;
        Calendar e;
        try {
            e = Calendar.getInstance(TimeZone.getTimeZone(StringDecryptor.decrypt("")));
        } catch (Exception ignored) {
            // If the time zone lookup throws, the day never counts as new.
            return newDay;
        }
        // The calendar is truncated to midnight in the chosen zone, so every call on the same day
        // gives the same value. The first call after the date changes stores the new midnight and
        // returns true.
        e.set(Calendar.HOUR_OF_DAY, 0);
        e.set(Calendar.SECOND, 0);
        e.set(Calendar.MINUTE, 0);
        e.set(Calendar.MILLISECOND, 0);
        long now = e.getTimeInMillis();
        long last = BlockCache.getLong(StringDecryptor.decrypt(""), 0L);
        if (now != last) {
            BlockCache.putLong(StringDecryptor.decrypt(""), now);
        }
        if (now != last) {
            newDay = true;
        }
        return newDay;
    }

    public final void reportDuration(Activity activity, String token) {
        String name = activity.getClass().getCanonicalName();
        Bundle activityBundle = new Bundle();
        activityBundle.putString(StringDecryptor.decrypt(""), name);

        SessionListener listener = AdManager.getInstance().listen();
        // Selecting the token picks the timing that was started for this activity in
        // onActivityStarted.
        listener.setName(token);

        if (FeatureFlags.isEnabled()) {
            Bundle result = listener.getTime(activityBundle);
            long duration = result.getLong(StringDecryptor.decrypt(""));
            // Durations under 300 ms or over 21600000 ms (six hours) are dropped, and nothing is
            // reported while the feature flag is off. Example: 250 ms is dropped.
            if (duration < 300L) return;
            if (duration > 21600000L) return;
            listener.send(84040821, activityBundle);
        }
    }

    public final void trackStop(Activity activity, String token) {
        reportDuration(activity, token);
    }

    public final void trackSession(Activity activity, String token) {
        reportDuration(activity, token);
        // trackSession differs from trackStop only by this extra log call.
        RequestBuilder2.get().log(1048642);
    }

    public final int changeCount(int count) {
        return RequestBuilder2.get().count(android.os.Process.myPid(), count);
    }

    public final void logActivity(String activityStr, String reason) {
        Bundle e = new Bundle();
        // Each event carries the app name, the activity's class name and the reason string passed
        // in.
        e.putString(StringDecryptor.decrypt(""), AppContext.getName());
        e.putString(StringDecryptor.decrypt(""), activityStr);
        e.putString(StringDecryptor.decrypt(""), reason);
        AdManager.getInstance().send(84019829, e);
    }
}
