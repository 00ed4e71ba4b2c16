/*
 * Fills a JSON request body with fields shared by calls: client and channel ids from AppContext,
 * fixed product and version values, device model, locale, package name and the default time zone's
 * raw offset.
 */
package app.calendar;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ai.app.CameraApp;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.util.helper.LocaleHelper;
import app.cache8.AppContext;
import app.device2.PackageInfoUtil;

public class CommonParams {

    /**
     * Joins language and country with an underscore, so "en" and "US" give "en_US". With an empty
     * country only the language is returned.
     */
    public static String getLocaleString() {
        Locale locale = LocaleHelper.getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String localeString = language;
        if (!TextUtils.isEmpty(country)) {
            localeString = localeString + "_" + country;
        }
        return localeString;
    }

    public static void putCommonParams(JSONObject jsonObject) throws JSONException {
        Context context = CameraApp.getGlobalContext();
        String packageName = context.getPackageName();

        // A null id becomes an empty string, so the key is still present in the JSON.
        jsonObject.put("clientId", AppContext.clientId() != null ? AppContext.clientId() : "");
        jsonObject.put("pid", "36441");
        jsonObject.put("channelId", AppContext.channelId() != null ? AppContext.channelId() : "");
        // The version code is read from the installed package, while versionName below is a fixed
        // literal, so the two are not tied together.
        jsonObject.put("versionCode", PackageInfoUtil.getVersionCode(context, packageName));
        jsonObject.put("versionName", "1.0.3.101.1001");
        jsonObject.put("model", Build.MODEL);
        jsonObject.put("locale", getLocaleString() != null ? getLocaleString() : "");
        jsonObject.put("packageName", packageName);
        // getRawOffset is in milliseconds from UTC without daylight saving, e.g. 3600000 for a
        // zone one hour ahead.
        jsonObject.put("localZone", TimeZone.getDefault().getRawOffset());
    }
}
