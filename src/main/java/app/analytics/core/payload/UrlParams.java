/*
 * Turns a cached, URL-encoded parameter string into a campaign identifier, logs it as an analytics
 * event, stores it, and then lowers a stored counter. loadFromCache drives the flow: it checks a
 * stored long, picks a candidate string with resolveValue from the cached info and translations,
 * URL-decodes it, and splits it into a key/value map with parse. It then looks up keys in a fixed
 * order to find the identifier. Every delimiter, key, charset and event name comes from
 * StringDecryptor.decrypt.
 */
package app.analytics.core.payload;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;

import app.analytics.core.tracking.AppEvents;
import app.cache8.AppContext;
import app.device2.PackageInfoUtil;
import app.core.base.ads.info.AppInfo;
import app.storage.migration.CacheManager;
import app.camera.home.StringDecryptor;

public class UrlParams {
    /**
     * String.split treats both decrypted delimiters as regular expressions. Pieces that do not
     * split into exactly two parts are dropped, and a repeated key keeps its last value. A null
     * input throws NullPointerException.
     */
    public static HashMap<String, String> parse(String urlParams) {
        HashMap<String, String> resultMap = new HashMap<>();

        String[] splitTwoParts = urlParams.split(StringDecryptor.decrypt(""));
        for (String splitTwo : splitTwoParts) {
            String[] part = splitTwo.split(StringDecryptor.decrypt(""));
            if (part.length == 2) {
                resultMap.put(part[0], part[1]);
            }
        }
        return resultMap;
    }

    /**
     * The checks run in order. With no cached value, the result is the first candidate, or null. A
     * candidate equal to the cached value comes next, then the cached value when the locale
     * matches a fixed string, then the first candidate. Last comes the cached value itself, or
     * null if its lowercase form contains a fixed marker. Example: cached "a" with candidates
     * {"b","a"} returns "a"; cached "a" with candidates {"b"} and a non-matching locale returns
     * "b".
     */
    public static String resolveValue(CacheManager.CacheInfo cacheInfo, String[] translates) {
        boolean hasDefaultValue = cacheInfo != null && !TextUtils.isEmpty(cacheInfo.value);

        if (!hasDefaultValue) {
            return (translates == null || translates.length < 1) ? null : translates[0];
        }

        // A candidate equal to the cached value wins
        if (translates != null && translates.length > 0) {
            for (String value : translates) {
                if (value.equals(cacheInfo.value)) {
                    return value;
                }
            }
        }

        String locale = PackageInfoUtil.getLocale(AppContext.getContext());
        boolean isNullLocale = StringDecryptor.decrypt("").equals(locale);

        if (isNullLocale) {
            return cacheInfo.value;
        }

        if (translates != null && translates.length > 0) {
            return translates[0];
        }

        // This is reached only when there are no candidates and the locale did not match.
        if (cacheInfo.value.toLowerCase().contains(StringDecryptor.decrypt(""))) {
            return null;
        }

        return cacheInfo.value;
    }

    public static void loadFromCache() {
        // A stored value of zero or less stops everything here, so no event is logged and the
        // counter at the end is left unchanged.
        long ttl = CacheManager.getLong(StringDecryptor.decrypt(""), 0);
        if (ttl <= 0) {
            return;
        }

        CacheManager.getCacheInfo();
        CacheManager.getTranslations();
        CacheManager.CacheInfo cacheInfo = CacheManager.getCacheInfo();
        String[] translates = CacheManager.getTranslations();
        String params = resolveValue(cacheInfo, translates);
        String campaignId = "";

        if (params != null) {
            try {
                // If decoding fails, the exception is swallowed and the undecoded string is parsed
                // instead.
                params = URLDecoder.decode(params, StringDecryptor.decrypt(""));
            } catch (Exception ex) {
            }
            HashMap<String, String> paramsMap = parse(params);
            // The assignment inside the condition tries the first key. Only when its value is
            // empty is a second key tried, and if that is also empty, one of two fixed strings is
            // chosen by whether params contains a marker. An empty map leaves campaignId as "".
            if (!paramsMap.isEmpty() && TextUtils.isEmpty(campaignId = paramsMap.get(StringDecryptor.decrypt("")))) {
                campaignId = paramsMap.get(StringDecryptor.decrypt(""));
                if (TextUtils.isEmpty(campaignId)) {
                    campaignId = params.contains(StringDecryptor.decrypt("")) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                }
            }
        }

        // Only a non-empty identifier is logged and saved.
        if (!TextUtils.isEmpty(campaignId)) {
            AppEvents.logEvent(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    AppInfo.getName(AppContext.getContext()),
                    campaignId, StringDecryptor.decrypt(""));
            CacheManager.setCampaignId(campaignId);
        }
        // Counts down the stored attempts left
        long remaining = CacheManager.getLong(StringDecryptor.decrypt(""), 0L) - 1L;
        CacheManager.putLong(StringDecryptor.decrypt(""), remaining);
    }
}
