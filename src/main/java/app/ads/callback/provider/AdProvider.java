/*
 * Keeps one lazily created AdProvider for the process. getInstance uses double-checked locking on
 * LOCK, and createInstance supplies the concrete object.
 */
package app.ads.callback.provider;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ads.meta.names.ActivityAttachListener;
import app.camera.home.StringDecryptor;

public abstract class AdProvider {
    /**
     * volatile, so a thread that reads it as non-null also sees a fully built object.
     */
    @Nullable
    public static volatile AdProvider instance;

    @NonNull
    public static final Object LOCK;

    static {
        // The decoded values are not kept.
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        LOCK = new Object();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    @NonNull
    public static AdProvider getInstance() {
        // The second check inside the lock stops two racing threads from each creating one.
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
    public static AdProvider createInstance() {
        // Each call builds a new object; only getInstance keeps one.
        return new ActivityAttachListener();
    }

    @CheckResult
    @NonNull
    public abstract String getName();
}
