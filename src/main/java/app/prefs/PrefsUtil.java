/*
 * Reads and writes typed values in SharedPreferences files chosen by name, each opened in private
 * mode. The public methods take the file name before the context, while the helpers take the
 * context first. Each put or remove opens its own editor and calls apply, which updates the
 * in-memory values at once and writes to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static boolean getBoolean(String fileName, Context context, String key, boolean defValue) {
        // If the key is absent, defValue is returned.
        return getPrefs(context, fileName).getBoolean(key, defValue);
    }

    public static int getInt(String fileName, Context context, String key, int defValue) {
        return getPrefs(context, fileName).getInt(key, defValue);
    }

    public static long getLong(String fileName, Context context, String key, long defValue) {
        return getPrefs(context, fileName).getLong(key, defValue);
    }

    public static void putBoolean(String fileName, Context context, String key, boolean value) {
        // apply returns nothing, so a failed disk write is not reported to the caller.
        getEditor(context, fileName).putBoolean(key, value).apply();
    }

    public static void putInt(String fileName, Context context, String key, int value) {
        getEditor(context, fileName).putInt(key, value).apply();
    }

    public static void putLong(String fileName, Context context, String key, long value) {
        getEditor(context, fileName).putLong(key, value).apply();
    }

    public static void remove(String fileName, Context context, String key) {
        getEditor(context, fileName).remove(key).apply();
    }

    public static SharedPreferences.Editor getEditor(Context context, String fileName) {
        return getPrefs(context, fileName).edit();
    }

    public static SharedPreferences getPrefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
