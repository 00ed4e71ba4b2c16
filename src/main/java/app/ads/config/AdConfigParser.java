/*
 * Turns a JSON string into an AppHolder whose fields depend on the type value: type 3 reads delay,
 * app id, package name and link, and any other type reads title, description, icon, click url,
 * link and duration, with types 1 and 2 adding their own extras. Keys come from
 * StringDecryptor.decrypt, and any exception during parsing makes the method return null instead
 * of a partial object.
 */
package app.ads.config;

import android.text.TextUtils;

import org.json.JSONObject;

import app.camera.home.StringDecryptor;
import app.ads.config.config.model.AppHolder;

public class AdConfigParser {
    public static AppHolder parse(String rawJsonConfig) {
        AppHolder config = new AppHolder();
        try {
            JSONObject jsonObject = new JSONObject(rawJsonConfig);
            config.setPriority(jsonObject.optInt(StringDecryptor.decrypt("")));
            int type = jsonObject.optInt(StringDecryptor.decrypt(""));
            config.setType(type);
            config.setStatus(jsonObject.optInt(StringDecryptor.decrypt("")));
            // Enabled falls back to true when the key is absent, whereas the optInt reads above
            // give 0 for missing keys.
            config.setEnabled(jsonObject.optBoolean(StringDecryptor.decrypt(""), true));
            if (type == 3) {
                config.setDelay(jsonObject.optInt(StringDecryptor.decrypt("")));
                config.setAppId(jsonObject.optString(StringDecryptor.decrypt("")));
                config.setPackageName(jsonObject.optString(StringDecryptor.decrypt("")));
                config.setLink(jsonObject.optString(StringDecryptor.decrypt("")));
            } else {
                config.setTitle(jsonObject.optString(StringDecryptor.decrypt("")));
                config.setDescription(jsonObject.optString(StringDecryptor.decrypt("")));
                String iconUrl = jsonObject.optString(StringDecryptor.decrypt(""));
                // The icon hash is read only together with a non-empty icon url.
                if (!TextUtils.isEmpty(iconUrl)) {
                    config.setIconUrl(iconUrl);
                    config.setIconHash(jsonObject.optString(StringDecryptor.decrypt("")));
                }
                config.setClickUrl(jsonObject.optString(StringDecryptor.decrypt("")));
                config.setLink(jsonObject.optString(StringDecryptor.decrypt("")));
                config.setDuration(jsonObject.optInt(StringDecryptor.decrypt("")));
                if (type == 1) {
                    config.setVideoUrl(jsonObject.optString(StringDecryptor.decrypt("")));
                    config.setDownloadUrl(jsonObject.optString(StringDecryptor.decrypt("")));
                    // For type 1, package is read only when no icon url was given; for example, an
                    // entry with an icon url leaves package unset.
                    if (TextUtils.isEmpty(iconUrl)) {
                        config.setPackage(jsonObject.optString(StringDecryptor.decrypt("")));
                    }
                    config.setExtra(jsonObject.optString(StringDecryptor.decrypt("")));
                } else if (type == 2) {
                    config.setExtra(jsonObject.optString(StringDecryptor.decrypt("")));
                }
            }
        } catch (Exception e) {
            // Unlike AdConfig, a failure here discards everything parsed so far.
            e.printStackTrace();
            return null;
        }
        return config;
    }
}
