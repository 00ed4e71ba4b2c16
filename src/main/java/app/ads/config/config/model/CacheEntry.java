package app.ads.config.config.model;

import android.text.TextUtils;

/**
 * One cached ad material entry as AdConfig reads it: where to fetch it and when it is valid.
 */
public class CacheEntry {
    public int id;
    public int version;
    public String name;
    public String url;
    public long expireTime;
    public long startTime;
    public long endTime;
    public String sign;

    public long getExpireTime() {
        return expireTime;
    }

    // An entry with nothing to fetch is invalid.
    public static boolean isInvalid(CacheEntry entry) {
        return entry == null || TextUtils.isEmpty(entry.url);
    }
}
