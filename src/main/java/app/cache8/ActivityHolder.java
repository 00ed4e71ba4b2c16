/*
 * Holds settings per integer key, each parsed from a JSON string into a SettingsState with ad
 * limits and two extra values, and keeps them in a map. Only key 1 has a source string, from
 * keyFor, so reset() and resetSettings(1) are what fill it. Until one of them runs, getSettings
 * returns the shared DEFAULT_SETTINGS. AppContext reads key 1 through getSettings for its limit
 * getters.
 */
package app.cache8;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.camera.home.StringDecryptor;
import app.prefs.state.ConfigDecoder;
import settings.SettingsState;
import app.prefs.state.prefs.tokens.Tokens;

public class ActivityHolder {
    public static final SettingsState DEFAULT_SETTINGS = new SettingsState();
    /**
     * Written only by putSettings; the concurrent map lets getSettings read from any thread while
     * a reset replaces an entry.
     */
    public final ConcurrentHashMap<Integer, SettingsState> settingsMap = new ConcurrentHashMap<>();

    public static class Holder {
        public static final ActivityHolder INSTANCE = new ActivityHolder();

        public static ActivityHolder get() {
            return INSTANCE;
        }
    }

    /** Получение экземпляра (singleton) */
    public static ActivityHolder getInstance() {
        return Holder.get();
    }

    public ActivityHolder() { }

    /** Сброс настроек для ключа 1 */
    public void reset() {
        // Reloads key 1, the only key keyFor has a config for.
        resetSettings(1);
    }

    /** Добавление настроек в map по ключу */
    public void putSettings(int key, String jsonString) {
        SettingsState state = parseSettings(key,jsonString);
        settingsMap.put(key, state);
    }

    /** Получение настроек из JSON строки */
    @NonNull
    public final SettingsState parseSettings(int key, String jsonString) {
        // A new state is built on every call, so empty input returns an unfilled SettingsState and
        // not the previous entry.
        SettingsState state = new SettingsState();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);

                JSONObject jsonLimits = json.optJSONObject(StringDecryptor.decrypt(""));
                JSONObject jsonExtra = json.optJSONObject(StringDecryptor.decrypt(""));
                if (jsonLimits != null) {
                    // optInt gives -1 when a field is missing or not a number, and StateActive
                    // treats a negative limit as no limit.
                    state.limits.interstitialLimit = jsonLimits.optInt(StringDecryptor.decrypt(""),-1);
                    state.limits.openLimit = jsonLimits.optInt(StringDecryptor.decrypt(""),-1);
                    state.limits.rewardLimit = jsonLimits.optInt(StringDecryptor.decrypt(""),-1);
                    state.limits.nativeLimit = jsonLimits.optInt(StringDecryptor.decrypt(""),-1);
                    state.limits.bannerLimit = jsonLimits.optInt(StringDecryptor.decrypt(""),-1);

                }

                // Missing extras keep -1 in the same way, while a missing object leaves those
                // fields as SettingsState set them.
                if (jsonExtra != null) {
                    state.extras.extraOne = jsonExtra.optInt(StringDecryptor.decrypt(""),-1);
                    state.extras.extraTwo = jsonExtra.optInt(StringDecryptor.decrypt(""),-1);
                }


            } catch (Exception e) {
                // A failure is only printed, and the state is returned with whatever fields were
                // set before it.
                e.printStackTrace();
            }
        }
        return state;
    }

    /** Получение JSON строки настроек для ключа */
    public final String keyFor(int key) {
        if (key == 1) {
            // Key 1 decodes its config with Tokens.TOKEN; any other key gets "", which
            // parseSettings turns into an unfilled state.
            return ConfigDecoder.decode(StringDecryptor.decrypt(""), Tokens.TOKEN);
        } else {
            return "";
        }
    }

    /** Получение настроек для ключа или DEFAULT_SETTINGS, если не найдено */
    @NonNull
    public SettingsState getSettings(int key) {
        SettingsState state = settingsMap.get(key);
        if (state == null) {
            // The same shared instance is returned for every missing key, so a change made to it
            // shows up for all of them.
            return DEFAULT_SETTINGS;
        }
        return state;
    }

    /** Сброс настроек по ключу */
    public void resetSettings(int key) {
        // The entry is replaced as a whole, not merged with the old one.
        putSettings(key, keyFor(key));
    }
}
