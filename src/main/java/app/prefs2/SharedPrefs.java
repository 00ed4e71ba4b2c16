/*
 * Static helpers that read and write long values in a named SharedPreferences file opened with
 * mode 0 (Context.MODE_PRIVATE). putLong commits through apply(), so the new value is visible in
 * memory at once while the write to disk happens in the background. getLong and putLong take the
 * file name first, and the other methods take the Context first.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static long getLong(String prefsName, Context context, String key, long defaultValue) {
        return getPrefs(context, prefsName).getLong(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor(Context context, String prefsName) {
        return getPrefs(context, prefsName).edit();
    }

    public static SharedPreferences getPrefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, 0);
    }

    public static void putLong(String prefsName, Context context, String key, long value) {
        getEditor(context, prefsName).putLong(key, value).apply();
    }
}
