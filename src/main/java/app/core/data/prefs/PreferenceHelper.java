package app.core.data.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.cache8.AppContext;

/**
 * App-wide flags kept in the default shared preferences.
 */
public final class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }
}
