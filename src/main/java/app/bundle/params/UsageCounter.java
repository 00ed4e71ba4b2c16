/*
 * Keeps a lifetime usage total and a per-day count in one preference group, using a Context
 * supplied by the caller. incrementDaily zeroes the daily count when the last saved time is on
 * another calendar day, then adds and saves; incrementTotal only adds and saves. Every daily save
 * also stamps the current time, which the next day comparison reads.
 */
package app.bundle.params;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import app.cache.prefs.CacheStore;
import app.camera.home.StringDecryptor;

public class UsageCounter {
    static {
        StringDecryptor.decrypt("");
    }

    public static final String GROUP = StringDecryptor.decrypt("");
    public static final String TOTAL_KEY = StringDecryptor.decrypt("");
    public static final String DAILY_KEY = StringDecryptor.decrypt("");
    public static final String TIME_KEY = StringDecryptor.decrypt("");

    /**
     * Store daily count in preferences
     *
     * @param context the context
     * @param count   count to store
     */
    public static void saveDailyCount(Context context, int count) {

        // The time is stamped here, so even the reset to 0 in incrementDaily counts as an update.
        saveTime(context, System.currentTimeMillis());
        CacheStore.putInt(context,GROUP, DAILY_KEY, count);

    }

    /**
     * Store total count in preferences
     *
     * @param context the context
     * @param count   count to store
     */
    public static void saveTotalCount(Context context, int count) {

        CacheStore.putInt(context,GROUP, TOTAL_KEY, count);

    }

    /**
     * Read the time of the last daily count update from preferences
     *
     * @param context        the context
     */
    public static long getLastTime(Context context) {

        return CacheStore.getLong(context,GROUP, TIME_KEY, 0L);

    }


    public static int incrementDaily(Context context, int incrementNum) {

        long now = System.currentTimeMillis();

        long date = getLastTime(context);

        // A missing time reads as 0, the 1970 epoch, so the first call resets the daily count to 0
        // before adding.
        if (!isSameDay(new Date(date), new Date(now))) {

            saveDailyCount(context, 0);
        }

        int oldCount = CacheStore.getInt(context,GROUP, DAILY_KEY, 0);

        // For example, a stored 3 from today plus 2 saves and returns 5, while a stored 3 from an
        // earlier day is reset first and the call returns 2.
        int newCount = oldCount + incrementNum;

        saveDailyCount(context, newCount);

        return newCount;
    }

    public static int incrementTotal(Context context, int incrementNum) {

        int oldCount = CacheStore.getInt(context,GROUP, TOTAL_KEY, 0);
        int newCount = oldCount + incrementNum;
        saveTotalCount(context, newCount);

        return newCount;
    }


    /**
     * Compares year and day of year in the default time zone, so days are judged by local
     * midnight, and the same day of year in different years does not match.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean dateEqual = false;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        if (cal1.get(Calendar.YEAR) == (cal2.get(Calendar.YEAR))) {
            int dayDiff = cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                dateEqual = true;

            }
        }
        return dateEqual;
    }



    public static void saveTime(Context context, long time) {

        CacheStore.putLong(context,GROUP, TIME_KEY, time);

    }




}
