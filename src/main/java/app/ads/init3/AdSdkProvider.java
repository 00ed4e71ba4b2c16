/*
 * Lazily creates one process-wide AdSdkProvider that supplies the ad app id. getInstance uses
 * double-checked locking on LOCK, and create chooses the concrete type, which is FeatureFlags.
 */
package app.ads.init3;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.home.StringDecryptor;

import app.core.ads.meta.names.FeatureFlags;

public abstract class AdSdkProvider {
    static
    {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }
    @NonNull
    public static final Object LOCK = new Object();
    @Nullable
    public static volatile AdSdkProvider instance;
    @CheckResult
    @NonNull
    public abstract String getAppId();

    @NonNull
    public static AdSdkProvider getInstance() {
        if (instance == null) {
            synchronized(LOCK) {
                // Re-checking inside the lock ensures that two racing threads create only one
                // instance.
                if (instance == null) {
                    instance = create();
                }
            }
        }

        return instance;
    }

    @NonNull
    public static AdSdkProvider create() {
        return new FeatureFlags();
    }
}
