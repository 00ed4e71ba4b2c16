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
    private int count(String type) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences("ad_usage_counts", Context.MODE_PRIVATE);
        return prefs.getInt(type + "_" + DateFormat.format("yyyyMMdd", System.currentTimeMillis()), 0);
    }

    // One more ad of the type shown today.
    public void add(String type) {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences("ad_usage_counts", Context.MODE_PRIVATE);
        prefs.edit().putInt(type + "_" + DateFormat.format("yyyyMMdd", System.currentTimeMillis()), count(type) + 1).apply();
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
