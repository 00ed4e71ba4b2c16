package app.prefs.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import app.cache8.AppContext;

/**
 * Today's number of shown ads of each type, which StateActive holds against the daily limits.
 */
public final class UsageCounter {
    public static final UsageCounter INSTANCE = new UsageCounter();

    public static UsageCounter get() {
        return INSTANCE;
    }

    // Counts are kept under "<type>_<yyyyMMdd>", so a count from another day reads as 0.
    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("ad_usage_counts", Context.MODE_PRIVATE);
    }

    private static String todayKey(String type) {
        return type + "_" + DateFormat.format("yyyyMMdd", System.currentTimeMillis());
    }

    private int count(String type) {
        return prefs().getInt(todayKey(type), 0);
    }

    // One more ad of the type shown today.
    public void add(String type) {
        prefs().edit().putInt(todayKey(type), count(type) + 1).apply();
    }

    public int interstitialCount() {
        return count("interstitial");
    }

    public int bannerCount() {
        return count("banner");
    }

    public int nativeCount() {
        return count("native");
    }

    public int rewardCount() {
        return count("reward");
    }

    public int openCount() {
        return count("open");
    }
}
