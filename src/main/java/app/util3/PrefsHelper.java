/*
 * Wraps two CachedSharedPreferences files taken from the application context: one named by
 * PREFS_NAME and a global one whose name comes from StringDecryptor. Each put method opens a fresh
 * editor, writes one value and calls apply, so every write is persisted asynchronously. setInt
 * instead writes into an editor the caller supplies and leaves saving to the caller. Reads return
 * the given default when the key is absent.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.prefs2.CachedSharedPreferences;
import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

public class PrefsHelper {

    /**
     * Set once at class load to the cache key followed by a decrypted suffix; all methods without
     * Global in their name read and write this file.
     */
    public static final String PREFS_NAME ;

    static {
        // Runs in the static initializer, so CacheKeyProvider.key must return a usable value
        // before any PrefsHelper member is first touched.
        PREFS_NAME = CacheKeyProvider.key()+ StringDecryptor.decrypt("");
    }

    public static boolean getGlobalBoolean(String key, boolean defaultValue) {
        SharedPreferences sp = globalPrefs();
        return sp.getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int val) {
        SharedPreferences.Editor editor = editor();
        editor.putInt(key, val);
        editor.apply();
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs.getLong(key, defaultValue);
    }

    public static void putLong(String key, long val) {
        SharedPreferences.Editor editor = editor();
        editor.putLong(key, val);
        editor.apply();
    }

    public static void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = editor();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public static void putGlobalBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = globalEditor();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public static SharedPreferences.Editor globalEditor() {
        SharedPreferences prefs = globalPrefs();
        return prefs.edit();
    }

    /**
     * Every global read and write comes through here, asking CachedSharedPreferences.getInstance
     * again on each call.
     */
    public static SharedPreferences globalPrefs() {
        Context context = AppContext.getContext();
        return CachedSharedPreferences.getInstance(context, StringDecryptor.decrypt(""));
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Nothing is saved until the caller applies or commits the editor, which lets several values
     * be batched into one write.
     */
    public static void setInt(String key, int val, SharedPreferences.Editor editor) {
        editor.putInt(key, val);
    }

    public static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return CachedSharedPreferences.getInstance(context, PREFS_NAME);
    }

    public static SharedPreferences.Editor editor() {
        SharedPreferences prefs = prefs();
        return prefs.edit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putGlobalLong(String key, long val) {
        SharedPreferences.Editor editor = globalEditor();
        editor.putLong(key, val);
        editor.apply();
    }

    public static long getGlobalLong(String key, long defaultValue) {
        SharedPreferences prefs = globalPrefs();
        return prefs.getLong(key, defaultValue);
    }
}
