/*
 * Builds a CacheEntry from a JSON string in two ways: parseUnchecked fills fields in a fixed order
 * and returns whatever it managed to set, while parseChecked runs the same steps and then returns
 * null unless the entry passes CacheEntry.isInvalid and has a positive expire time. Both read each
 * value under a key from StringDecryptor.decrypt, and both stop filling at the first JSON or
 * number error without rethrowing it.
 */
package app.ads.config;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;
import app.ads.config.config.model.CacheEntry;

public class AdConfig {
    /**
     * Fields are set in order id, version, name, url, expire, start, end, sign; a missing numeric
     * key makes optString return an empty string, Integer.parseInt then throws, and every later
     * field keeps its default, so these two error kinds produce a partly filled entry instead of
     * an exception.
     */
    public static CacheEntry parseUnchecked(String rawJsonConfig) {
        CacheEntry CacheEntry = new CacheEntry();
        try {
            JSONObject jsonObject = new JSONObject(rawJsonConfig);
            CacheEntry.id = Integer.parseInt(jsonObject.optString(StringDecryptor.decrypt("")));
            CacheEntry.version = Integer.parseInt(jsonObject.optString(StringDecryptor.decrypt("")));
            CacheEntry.name = jsonObject.optString(StringDecryptor.decrypt(""));
            // Every occurrence of one decrypted substring in the url is replaced by another before
            // the url is stored.
            CacheEntry.url = jsonObject.optString(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String expireAt = jsonObject.optString(StringDecryptor.decrypt(""));
            // Parsing is skipped when the value equals a decrypted marker string, which leaves
            // expireTime as it was.
            if (expireAt != null && !TextUtils.equals(expireAt, StringDecryptor.decrypt(""))) {
                CacheEntry.expireTime = Long.parseLong(expireAt);
            }
            CacheEntry.startTime = CacheEntry.expireTime;
            expireAt = jsonObject.optString(StringDecryptor.decrypt(""));
            if (expireAt != null && !TextUtils.equals(expireAt, StringDecryptor.decrypt(""))) {
                CacheEntry.endTime = Long.parseLong(expireAt);
            }

            CacheEntry.sign = jsonObject.optString(StringDecryptor.decrypt(""));

        } catch (JSONException | NumberFormatException e) {
            // keep whatever was parsed before the error
        }
        return CacheEntry;
    }

    public static CacheEntry parseChecked(String rawJsonConfig) {
        CacheEntry CacheEntry = new CacheEntry();
        try {
            JSONObject jsonObject = new JSONObject(rawJsonConfig);
            CacheEntry.id = Integer.parseInt(jsonObject.optString(StringDecryptor.decrypt("")));
            CacheEntry.version = Integer.parseInt(jsonObject.optString(StringDecryptor.decrypt("")));
            CacheEntry.name = jsonObject.optString(StringDecryptor.decrypt(""));
            CacheEntry.url = jsonObject.optString(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String expireAt = jsonObject.optString(StringDecryptor.decrypt(""));
            if (expireAt != null && !TextUtils.equals(expireAt, StringDecryptor.decrypt(""))) {
                CacheEntry.expireTime = Long.parseLong(expireAt);
            }
            CacheEntry.startTime = CacheEntry.expireTime;
            expireAt = jsonObject.optString(StringDecryptor.decrypt(""));
            if (expireAt != null && !TextUtils.equals(expireAt, StringDecryptor.decrypt(""))) {
                CacheEntry.endTime = Long.parseLong(expireAt);
            }

            CacheEntry.sign = jsonObject.optString(StringDecryptor.decrypt(""));

        } catch (JSONException | NumberFormatException e) {
            // keep whatever was parsed before the error
        }
        // The checks run after the try block, so an entry cut short by a parse error is still
        // examined and is returned only if its filled fields pass both tests.
        if (CacheEntry.isInvalid(CacheEntry)) {
            return null;
        }
        // An expire time of zero or below also yields null; for example, a value of 0 read from
        // the JSON fails here even when isInvalid accepted the entry.
        if (CacheEntry.getExpireTime() <= 0) {
            return null;
        }
        return CacheEntry;
    }
}
