/*
 * Thin wrapper over one named SharedPreferences file. Each getter returns a fixed default when the
 * key is absent: 0, 0L or the empty string. Each setter writes a single value with apply, which
 * saves asynchronously and returns nothing to report failure.
 */
package app.toast.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public final int getInt(Context $this$pref, String key) {
        return getPrefs($this$pref).getInt(key, 0);
    }

    public final long getLong(Context $this$pref, String key) {
        return getPrefs($this$pref).getLong(key, 0);
    }

    public final SharedPreferences getPrefs(Context context) {
        // The file is looked up by name on every call; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("BZXQSpUtils", 0);
        return prefs;
    }

    public final String getString(Context $this$pref, String key) {
        return getPrefs($this$pref).getString(key, "");
    }

    public final void putInt(Context $this$pref, String key, int value) {
        getPrefs($this$pref).edit().putInt(key, value).apply();
    }

    public final void putLong(Context $this$pref, String key, long value) {
        getPrefs($this$pref).edit().putLong(key, value).apply();
    }

    public final void putString(Context $this$pref, String key, String value) {
        getPrefs($this$pref).edit().putString(key, value).apply();
    }
}
