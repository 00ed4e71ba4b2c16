package app.compat;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from a properties file of the given name: the copy in the app's files folder
 * (written when the config is updated) or else the one shipped in the assets.
 */
public class LegacyPreferences {
    public final Context context;
    public final String fileName;
    private Properties properties;

    public LegacyPreferences(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    private synchronized Properties load() {
        if (properties == null) {
            properties = new Properties();
            File file = new File(context.getFilesDir(), fileName);
            try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(fileName)) {
                properties.load(in);
            } catch (Exception ignored) {
            }
        }
        return properties;
    }

    public String getString(String key, String defaultValue) {
        return load().getProperty(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(load().getProperty(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
