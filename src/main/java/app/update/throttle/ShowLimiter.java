/*
 * Throttles how often an update prompt for a given package and version may appear, keeping
 * counters and timestamps in the "nox" preference file through CacheStore. canShow sends priority
 * updates to a check that uses only their own last-shown time and the check interval. Other
 * updates go to a check that also caps the number of shows at the configured retry count. Callers
 * are expected to record shows with the mark and inc methods so that later checks see them.
 */
package app.update.throttle;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import app.splash.Analytics;

import app.cache.prefs.CacheStore;

import app.pkginfo.AppVersionInfo;

public class ShowLimiter {
    // Preference file name and the prefixes of the per-version keys stored in it.
    public static class Keys {
        public static String prefix = "nox";
        public static String lastShownName = "T_S_D";
        public static String priorityLastShownName = "T_S_F_D";
        public static String countName = "T_C_N_S";
        public static String intervalName = "T_I_L";
        public static String showCountName = "T_S_N";

        /**
         * Keys join the name, package and version with underscores, so package a.b at version 1.2
         * gives T_S_D_a.b_1.2, and each version keeps its own counters.
         */
        public static String lastShownKey(AppVersionInfo info) {
            return TextUtils.join("_", Arrays.asList(lastShownName, info.packageName, info.versionName));
        }

        public static String priorityLastShownKey(AppVersionInfo info) {
            // Non-priority info yields an empty key; canShowPriority returns before reading it in
            // that case.
            return info.isPriority() ? TextUtils.join("_", Arrays.asList(priorityLastShownName, info.packageName, info.versionName)) : "";
        }

        public static String countKey(AppVersionInfo info) {
            return TextUtils.join("_", Arrays.asList(countName, info.packageName, info.versionName));
        }

        public static String intervalKey(AppVersionInfo info) {
            return TextUtils.join("_", Arrays.asList(intervalName, info.packageName, info.versionName));
        }

        public static String showCountKey(AppVersionInfo info) {
            return TextUtils.join("_", Arrays.asList(showCountName, info.packageName, info.versionName));
        }
    }

    public static int getCount(Context context, AppVersionInfo info) {
        return CacheStore.getInt(context, Keys.prefix, Keys.countKey(info), 0);
    }

    /**
     * Reads the counter stored under intervalKey, the same key incShowCount writes; showCountKey
     * holds a timestamp instead.
     */
    public static int getShowCount(Context context, AppVersionInfo info) {
        return CacheStore.getInt(context, Keys.prefix, Keys.intervalKey(info), 0);
    }

    public static long getLastShown(Context context, AppVersionInfo info) {
        return CacheStore.getLong(context, Keys.prefix, Keys.lastShownKey(info), -1);
    }

    public static long getPriorityLastShown(Context context, AppVersionInfo info) {
        return CacheStore.getLong(context, Keys.prefix, Keys.priorityLastShownKey(info), -1);
    }

    public static void markLastShown(Context context, AppVersionInfo info) {
        CacheStore.putLong(context, Keys.prefix, Keys.lastShownKey(info), System.currentTimeMillis());
    }

    public static void markPriorityShown(Context context, AppVersionInfo info) {
        CacheStore.putLong(context, Keys.prefix, Keys.priorityLastShownKey(info), System.currentTimeMillis());
    }

    /**
     * Synchronized so two read-increment-write sequences in this process cannot both store the
     * same value; a stored 0 returns 1.
     */
    public static synchronized int incShowCount(Context context, AppVersionInfo info) {
        int c = getShowCount(context, info) + 1;
        CacheStore.putInt(context, Keys.prefix, Keys.intervalKey(info), c);
        return c;
    }

    public static synchronized void incCount(Context context, AppVersionInfo info) {
        CacheStore.putInt(context, Keys.prefix, Keys.countKey(info), getCount(context, info) + 1);
    }

    public static boolean canShow(Context context, AppVersionInfo info) {
        if (info.isPriority()) {
            return canShowPriority(context, info);
        }
        return canShowNormal(context, info);
    }

    // A clock set back before the last show counts as an elapsed interval.
    public static boolean canShowNormal(Context context, AppVersionInfo info) {
        boolean isIntervalSatisfied;
        if (info.isPriority()) {
            return false;
        }
        // The retry cap is checked before any timing, so once the count reaches it the prompt
        // stays hidden however long ago it was shown.
        if (getCount(context, info) >= Analytics.getInstance().getConfig().getRetryCount()) {
            return false;
        }
        long d = getLastShown(context, info);
        // The default of -1 means the prompt was never shown, so the first prompt is allowed.
        if (d <= 0) {
            return true;
        }
        long now = System.currentTimeMillis();
        long intervalMillis = Analytics.getInstance().getConfig().getUpdateIntervalMillis();
        long passed = now - d;
        // Example: last shown at 1000 ms, now 4000 ms and an interval of 5000 ms give passed 3000,
        // which is below the interval, so the result is false.
        if (passed < 0) {
            isIntervalSatisfied = true;
        } else {
            isIntervalSatisfied = passed >= intervalMillis;
        }
        return isIntervalSatisfied;
    }

    public static boolean canShowPriority(Context context, AppVersionInfo info) {
        boolean isIntervalSatisfied;
        if (!info.isPriority()) {
            return false;
        }
        long d = getPriorityLastShown(context, info);
        if (d <= 0) {
            return true;
        }
        long now = System.currentTimeMillis();
        // Unlike the normal path there is no count cap; only the check interval limits priority
        // prompts.
        long intervalMillis = Analytics.getInstance().getConfig().getCheckIntervalMillis();
        long passed = now - d;
        if (passed < 0) {
            isIntervalSatisfied = true;
        } else {
            isIntervalSatisfied = passed >= intervalMillis;
        }
        return isIntervalSatisfied;
    }

    public static void markShowCountTime(Context context, AppVersionInfo info) {
        CacheStore.putLong(context, Keys.prefix, Keys.showCountKey(info), System.currentTimeMillis());
    }

    public static long getLastCountTime(Context context, AppVersionInfo info) {
        return CacheStore.getLong(context, Keys.prefix, Keys.showCountKey(info), -1);
    }

    public static boolean isCountExpired(Context context, AppVersionInfo info) {
        long countTime = getLastCountTime(context, info);
        // With no stored time, the default of -1 makes the difference the current time plus one,
        // so this reports expired unless the expire window exceeds that.
        return System.currentTimeMillis() - countTime >= Analytics.getInstance().getConfig().getExpireMillis();
    }
}
