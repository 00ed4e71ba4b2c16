/*
 * Supplies the app ID for ad SDK setup through one process-wide instance. getInstance builds it
 * lazily from createDefault on first use, using double-checked locking on lock.
 */
package ads.sdk.init;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.home.StringDecryptor;

import app.core.ads.meta.names.AdManager;

public abstract class AdConfig {

    @Nullable
    public static volatile AdConfig instance;

    @NonNull
    public static final Object lock;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        lock = new Object();
    }

    @CheckResult
    @NonNull
    public abstract String getAppId();

    @NonNull
    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // This second check, made under the lock, stops a thread that waited on the lock
                // from replacing an instance another thread just created.
                if (instance == null)
                    instance = createDefault();
            }
        }
        return instance;
    }

    @NonNull
    public static AdConfig createDefault() {
        return new AdManager();
    }
}
