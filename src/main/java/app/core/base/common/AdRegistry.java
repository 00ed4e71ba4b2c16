package app.core.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The ad SDK switches and settings kept on the device, read by key.
 */
public final class AdRegistry {
    public static final String FILE = "ad_registry";

    @NonNull
    public final SharedPreferences prefs;

    public AdRegistry(@NonNull Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @NonNull
    public static AdRegistry from(@NonNull Context context) {
        return new AdRegistry(context);
    }

    @NonNull
    public static AdRegistry getInstance(@NonNull Context context) {
        return from(context);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
