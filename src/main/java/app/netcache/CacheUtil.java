package app.netcache;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A17;
import org.A24;

import app.camera.home.StringDecryptor;

import app.cache8.AppContext;
import app.device2.NibbleSwap;

@SuppressLint("LongLogTag")
public class CacheUtil {
    public static CRC32 crc = new CRC32();


    public static boolean isDisabled() {
        if (System.currentTimeMillis() - AppContext.getLastCheck() > 20 * 1000) {
            String cloudFlag = AppContext.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return StringDecryptor.decrypt("").equals(cloudFlag);
        }
        return true;
    }

    public static File getCacheDir() {
        File filesDir = AppContext.getContext().getFilesDir();
        return new File(filesDir, StringDecryptor.decrypt(""));
    }

    public static long crc32(byte[] data) {
        crc.reset();
        crc.update(data);
        return crc.getValue();
    }

    /**
     * Maximum number of IP addresses to keep per host, clamped to 1..10.
     */
    public static int getMaxAddresses() {
        try {
            return Math.max(1, Math.min(10, Integer.parseInt(AppContext.getString(StringDecryptor.decrypt(""), String.valueOf(10)))));
        } catch (NumberFormatException ignore) {
        }
        return 10;
    }

    /**
     * Maximum number of cached session files allowed on disk.
     */
    public static int getMaxSessionFiles() {
        return 50;
    }

    /**
     * Returns the cache file for {@code key}, creating the directory if necessary.
     *
     * @param key cache key; {@code null} keys are not supported.
     * @return the file handle, or {@code null} when {@code key} is {@code null}.
     */
    @Nullable
    public static File getCacheFile(String key) {
        if (key == null) {
            return null;
        }
        File dir = getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    public static Field factoryField;
    public static Field contextField;
    public static Field cacheField;

    /**
     * Replaces the TLS session cache inside a platform-internal {@link SSLSocketFactory}.
     * No-op on API 28+.
     */
    @SuppressLint("BlockedPrivateApi")
    public static void replaceSessionCache(SSLSocketFactory sslSocketFactory) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        try {
            if (factoryField == null) {
                factoryField = sslSocketFactory.getClass().getDeclaredField(NibbleSwap.decode(new byte[]{}));
                factoryField.setAccessible(true);
            }
            Object delegate = factoryField.get(sslSocketFactory);

            if (contextField == null) {
                contextField = delegate.getClass().getDeclaredField(NibbleSwap.decode(new byte[]{}));
                contextField.setAccessible(true);
            }
            Object sessionContext = contextField.get(delegate);
            // Clear the sessions map held by the context
            Field sessionsField = sessionContext.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            sessionsField.setAccessible(true);
            Map sessions = (Map) sessionsField.get(sessionContext);
            sessions.clear();

            if (cacheField == null) {
                cacheField = sessionContext.getClass().getDeclaredField(NibbleSwap.decode(new byte[]{}));
                cacheField.setAccessible(true);
            }
            Object sessionCache = cacheField.get(sessionContext);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if ((sessionCache instanceof A17)) {
                    return;
                }
                cacheField.set(sessionContext, new A17());
            } else {
                if ((sessionCache instanceof A24)) {
                    return;
                }
                cacheField.set(sessionContext, new A24());
            }
            cacheField.get(sessionContext);
        } catch (Exception ignore) {
        }
    }

}
