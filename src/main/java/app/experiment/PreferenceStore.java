/*
 * Static helpers read and write typed values in a single named preferences file, with each call
 * fetching that file through CachedSharedPreferences.getInstance with the given context and
 * PREFS_NAME. Writers ending in Sync, and putBundle, call commit, which blocks until the write
 * finishes, while putString calls apply, which only queues it. The static initializer sets
 * PREFS_NAME before any helper can run.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.cache.prefs2.CachedSharedPreferences;
import app.device2.NibbleSwap;

public final class PreferenceStore {
  public static final PreferenceStore INSTANCE;
  /**
   * Assigned once in the static initializer and passed by every accessor, so all keys share one
   * file.
   */
  public static final String PREFS_NAME;

  public static void putString(
    final Context context, final String key, final String value) {
    CachedSharedPreferences.getInstance(context, PREFS_NAME).edit().putString(key, value)
                                        .apply();
  }

  public static long getLong(
    final Context context, final String key, final long defaultValue) {
    return CachedSharedPreferences.getInstance(context, PREFS_NAME)
                                               .getLong(key, defaultValue);
  }

  /**
   * Lint's ApplySharedPref check is silenced because commit is called here instead of apply.
   */
  @SuppressLint("ApplySharedPref")
  public static void putBooleanSync(
    final Context context, final String key, final boolean value) {
    CachedSharedPreferences.getInstance(context, PREFS_NAME).edit()
                                        .putBoolean(key, value).commit();
  }

  /**
   * A missing key reads as 0, and getBoolean likewise reads as false, so callers cannot tell a
   * missing key from a stored 0 or false.
   */
  public static int getInt(final Context context, final String key) {
    return CachedSharedPreferences.getInstance(context, PREFS_NAME)
                                               .getInt(key, 0);
  }

  @SuppressLint("ApplySharedPref")
  public static void putBundle(final Context context, final Bundle bundle) {
    final SharedPreferences.Editor editor = CachedSharedPreferences.getInstance(context,
      PREFS_NAME).edit();
    // Only int, long, String and boolean values are stored; other types are skipped.
    for (final String key : bundle.keySet()) {
      final Object value = bundle.get(key);
      if (value instanceof Integer) {
        editor.putInt(key, ((Number) value).intValue());
      } else if (value instanceof Long) {
        editor.putLong(key, ((Number) value).longValue());
      } else if (value instanceof String) {
        editor.putString(key, (String) value);
      } else {
        // A null value fails every instanceof test and reaches this skip as well.
        if (!(value instanceof Boolean)) {
          continue;
        }
        editor.putBoolean(key, (boolean) ((Boolean) value));
      }
    }
    // One commit writes every collected entry together, and an empty bundle still commits with no
    // changes.
    editor.commit();
  }

  public static String getString(
    final Context context, final String key, final String defaultValue) {
    return CachedSharedPreferences.getInstance(context, PREFS_NAME)
                                               .getString(key, defaultValue);
  }

  @SuppressLint("ApplySharedPref")
  public static void putIntSync(
    final Context context, final String key, final int value) {
    CachedSharedPreferences.getInstance(context, PREFS_NAME).edit()
                                        .putInt(key, value).commit();
  }

  @SuppressLint("ApplySharedPref")
  public static void putLongSync(
    final Context context, final String key, final long value) {
    CachedSharedPreferences.getInstance(context, PREFS_NAME).edit()
                                        .putLong(key, value).commit();
  }

  public static boolean getBoolean(final Context context, final String key) {
    return CachedSharedPreferences.getInstance(context, PREFS_NAME)
                                               .getBoolean(key, false);
  }

  static {
    INSTANCE = new PreferenceStore();
    // Preferences file name, stored encoded.
    PREFS_NAME = NibbleSwap.decode(new byte[]{54, -58, -10, 87, 70});
  }
}
