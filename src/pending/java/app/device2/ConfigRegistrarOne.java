/*
 * Gathers device identity and capability facts. getAndroidId resolves an ID from cachedAndroidId,
 * then AccountRouter's stored copy, then Settings.Secure, and writes a newly read value back
 * through AccountRouter. isSupported gates on build flags and SDK level, readCpuSerial scans a
 * text file for a keyed line, and getGlVersion asks ActivityManager for the GLES version string.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import app.cache8.AppContext;
import app.storage.migration.CacheManager;
import app.fornax.FornaxGate;
import app.camera.home.StringDecryptor;

public class ConfigRegistrarOne {
    /**
     * Empty means unresolved; if every source yields nothing it stays empty, so each later call
     * repeats the lookup.
     */
    public static String cachedAndroidId = "";
    public static String getAndroidId(Context ctx) {
        // A blocked state returns empty without reading or clearing the cache.
        if (AccountRouter.isBlocked()) {
            return "";
        }
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        cachedAndroidId = AccountRouter.loadStoredId();
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        try {
            // If this throws, the value from loadStoredId remains, which may be null, so the
            // method can return null.
            cachedAndroidId = Settings.Secure.getString(ctx.getContentResolver(), StringDecryptor.decrypt(""));
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            AccountRouter.storeId(cachedAndroidId);
        }
        return cachedAndroidId;
    }
    /**
     * In debug builds this returns false outside the test environment, and also when FornaxGate
     * blocks while CacheManager is disabled. Otherwise the result depends only on running Android
     * 8.0 (API 26) or newer.
     */
    public static boolean isSupported() {
        if (AppContext.isDebugBuild()) {
            if (!AppContext.isTestEnv()) {
                return false;
            }
            if (FornaxGate.isBlocked() && !CacheManager.isEnabled()) {
                return false;
            }
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
    // Scans at most the first 99 lines for a "key: value" line and returns the trimmed value.
    public static String readCpuSerial() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecryptor.decrypt(""))));
            String line;
            int count = 1;
            while (count < 100 && (line = reader.readLine()) != null) {
                String lower = line.toLowerCase(Locale.US);
                int keyIdx = lower.indexOf(StringDecryptor.decrypt(""));
                int colonIdx = lower.indexOf(StringDecryptor.decrypt(""));
                // Key and separator are located independently, so the key may sit after the
                // separator; colonIdx > 0 rejects a separator in the first column, and the
                // returned value is lower-cased.
                if (keyIdx > -1 && colonIdx > 0) {
                    String rest = lower.substring(colonIdx + 1);
                    if (!TextUtils.isEmpty(rest)) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                        return rest.trim();
                    }
                    // A matching line with nothing after the separator stops the scan and yields
                    // null rather than checking further lines.
                    break;
                }
                count++;
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
    /**
     * Returns an empty string when the service or its configuration info is unavailable.
     */
    public static String getGlVersion(Context ctx) {
        ActivityManager mgr = (ActivityManager) ctx.getSystemService(StringDecryptor.decrypt(""));
        if (mgr != null) {
            ConfigurationInfo config = mgr.getDeviceConfigurationInfo();
            if (config != null) {
                return config.getGlEsVersion();
            }
        }
        return "";
    }
    /**
     * Always returns null, whatever ctx is.
     */
    @Deprecated
    public static String getLegacyId(Context ctx) {
        return null;
    }
}
