// Stand-in: the crash SDK's stored counters: crash counts per version, last crash time, last run and version.
package app.cache10;

import android.content.Context;
import android.content.SharedPreferences;

public final class CrashPrefs {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE);
    }

    public static int getCount(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setCount(Context context, String key, int count) {
        prefs(context).edit().putInt(key, count).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    // The time of the latest crash.
    public static void setLong(Context context, long time) {
        prefs(context).edit().putLong("last_crash", time).apply();
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean("background_reports", true);
    }

    // True on the first run of a version; the version is stored.
    public static boolean isNewVersion(Context context, String versionName, int versionCode) {
        String version = versionName + "/" + versionCode;
        if (version.equals(prefs(context).getString("version", null))) {
            return false;
        }
        prefs(context).edit().putString("version", version).apply();
        return true;
    }

    public static void setLastRun(Context context, long time) {
        prefs(context).edit().putLong("last_run", time).apply();
    }
}
