package app.ads.start;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ads.meta.names.AdHolder;

/**
 * Holds the app id of the GroMore SDK, made once on first use.
 */
public abstract class AdSdkManager {
    @NonNull
    public static final Object LOCK = new Object();
    @Nullable
    public static volatile AdSdkManager instance;

    @CheckResult
    @NonNull
    public abstract String getAppId();

    @NonNull
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AdHolder();
                }
            }
        }
        return instance;
    }
}
