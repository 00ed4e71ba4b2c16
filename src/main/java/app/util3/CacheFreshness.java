/*
 * Compares times against fixed windows of one minute, five minutes, thirty minutes and two hours.
 */
package app.util3;

import android.content.Context;

public class CacheFreshness {

    public static boolean isFresh(Context context) {
        long last = LastRunTracker.lastRun(context);
        long now = System.currentTimeMillis();
        // 30 * 60 * 1000 is 1800000 ms, so a last run 1799999 ms ago counts as fresh and one
        // 1800000 ms ago does not.
        return (now - last) < (30 * 60 * 1000); // 30 minutes
    }

    /**
     * The argument is compared directly, so it must already be an elapsed time in milliseconds,
     * not a wall-clock time.
     */
    public static boolean isWithinMinute(long timestamp) {
        return timestamp < 60_000L;
    }

    public static boolean isWithinFiveMinutes(long timestamp) {
        return timestamp < 5 * 60_000L;
    }

    public static boolean isWithinTwoHours(long timestamp) {
        return timestamp < 2 * 60 * 60_000L;
    }
}
