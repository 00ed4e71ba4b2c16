/*
 * Reads integer and string settings from a Java properties file on external storage, checking a
 * runtime permission from API 23 onward. getString finds the file through getFile, loads it with
 * Properties and returns one key. getInt parses that value with a fallback, and isEnabled applies
 * getInt to CONFIG_FILE. Read failures are printed and become null or the default value.
 */
package app.util.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;
import androidx.core.os.UserManagerCompat;

import java.io.File;
import java.io.FileReader;
import java.util.Properties;

import app.camera.home.StringDecryptor;

public class StorageUtils {
    public static final String CONFIG_FILE;

    static
    {
        StringDecryptor.decrypt("");
        // Resolved once at class load and used as a file name relative to the external storage
        // root.
        CONFIG_FILE = StringDecryptor.decrypt("");
    }

    // Returns a file on external storage, or null if the storage permission is missing on API 23+
    public static File getFile(Context context, String fileName) {
        File file = null;
        if (context != null && !TextUtils.isEmpty(fileName)) {
            // Below API 23, permissions are granted at install, so the file is built without a
            // check.
            if (Build.VERSION.SDK_INT >= 23) {
                int write_ex = PermissionChecker.checkSelfPermission(context, StringDecryptor.decrypt(""));

                if (write_ex == PackageManager.PERMISSION_GRANTED) {
                    file = new File(Environment.getExternalStorageDirectory(), fileName);
                }
            } else {
                file = new File(Environment.getExternalStorageDirectory(), fileName);
            }

        }
        return file;
    }

    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        } else {
            // Only a stored value of exactly 1 counts. A missing file or key, "0", or "abc" all
            // fall back to 0 and give false.
            return getInt(context,CONFIG_FILE,  StringDecryptor.decrypt(""), 0) == 1;
        }
    }

    public static int getInt(Context context, String configName, String key, int defaultValue) {
        String valueStr = getString(context, configName, key);
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                // "12" yields 12, while " 12" or "2147483648" throw NumberFormatException, and the
                // passed default is kept.
                defaultValue = Integer.parseInt(valueStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    // Reads a single property from a properties file on external storage
    public static String getString(Context context, String configName, String key) {
        if (context != null && !TextUtils.isEmpty(configName) && !TextUtils.isEmpty(key)) {
            File file = getFile(context, configName);
            if (file != null && file.exists()) {
                // try-with-resources closes the reader even when load throws.
                try (FileReader reader = new FileReader(file)) {
                    Properties properties = new Properties();
                    properties.load(reader);
                    // Returns null when the key is absent and "" when it is present with no value.
                    return properties.getProperty(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    // Devices with direct boot keep app data in credential-encrypted storage, readable once the user has unlocked.
    public static boolean isFlagged(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isSecure(Context context) {
        // UserManagerCompat reports true before API 24, where there is no locked credential
        // storage.
        return UserManagerCompat.isUserUnlocked(context);
    }

    public static boolean shouldSkip(Context context) {
        return false;
    }
}
