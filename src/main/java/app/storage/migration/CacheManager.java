package app.storage.migration;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache8.AppContext;

// The install attribution store: the install referrer's details, the candidate referrers, the campaign
// found in them and the counters, the last three kept in the app's preferences.
public final class CacheManager {
    private static CacheInfo info;
    private static String[] translations;

    // The install referrer: its text, its source's name and its click and install times.
    public static final class CacheInfo {
        public String value;
        public String name;
        public long firstValue;
        public long secondValue;
    }

    public static CacheInfo getCacheInfo() {
        return info;
    }

    public static String[] getTranslations() {
        return translations;
    }

    public static void setCampaignId(String campaignId) {
        prefs().edit().putString("campaign_id", campaignId).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("install_attribution", Context.MODE_PRIVATE);
    }
}
