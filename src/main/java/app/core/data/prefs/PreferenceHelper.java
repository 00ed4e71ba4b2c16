package app.core.data.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.cache8.AppContext;

/**
 * App-wide flags kept in the default shared preferences.
 */
public final class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();
    public static final PreferenceHelper instance = INSTANCE;

    public static PreferenceHelper get() {
        return INSTANCE;
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public static PreferenceHelper instance() {
        return INSTANCE;
    }

    public SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getPrefs().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public long getLong(String key) {
        return getPrefs().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }
}
