/*
 * Lazily creates and caches a single AdSdkConfig, whose concrete subclass supplies the ad SDK app
 * id; every caller of getInstance shares that one object.
 */
package app.ads.init;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ads.meta.names.ActivityHolder;
import app.camera.home.StringDecryptor;

public abstract class AdSdkConfig {
    @Nullable
    public static volatile AdSdkConfig instance;
    @NonNull
    public static final Object LOCK;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        LOCK = new Object();
    }

    @NonNull
    public static AdSdkConfig getInstance() {
        // Double-checked locking: the unlocked null check skips the lock once an instance exists,
        // and the second check under LOCK stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = createInstance();
                }
            }
        }

        return instance;
    }

    @NonNull
    public static AdSdkConfig createInstance() {
        // ActivityHolder is the concrete subclass returned.
        return new ActivityHolder();
    }

    @CheckResult
    @NonNull
    public abstract String getAppId();
}
