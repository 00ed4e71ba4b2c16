package app.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Small values kept in named SharedPreferences files: each store name is one file.
 */
public class CacheStore {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        return prefs(context, name).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String name, String key, int value) {
        prefs(context, name).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        return prefs(context, name).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return prefs(context, name).getString(key, defaultValue);
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return prefs(context, name).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static int getCachedInt(Context context, String name, String key, int defaultValue) {
        return getInt(context, name, key, defaultValue);
    }

    public static void putCachedInt(Context context, String name, String key, int value) {
        putInt(context, name, key, value);
    }

    public static String getCachedString(Context context, String name, String key, String defaultValue) {
        return getString(context, name, key, defaultValue);
    }

    // Records a time (or any long) under the key.
    public static void putTimed(Context context, String name, String key, long time) {
        putLong(context, name, key, time);
    }

    // A list of strings kept as one JSON array; null when none was stored.
    public static List<String> getList(Context context, String name, String key) {
        String raw = getString(context, name, key, null);
        if (raw == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    public static void putList(Context context, String name, String key, List<String> list) {
        prefs(context, name).edit().putString(key, new JSONArray(list).toString()).apply();
    }

    public static List<String> getKeys(Context context, String name, String key) {
        return getList(context, name, key);
    }

    public static Map<String, ?> getAll(Context context, String name) {
        return prefs(context, name).getAll();
    }

    // Writes every String, int, long and boolean of the bundle into the store.
    public static void putBundle(Context context, String name, Bundle values) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }

    public static void remove(Context context, String name, String key) {
        prefs(context, name).edit().remove(key).apply();
    }

    // Clears the whole store.
    public static void remove(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }
}
