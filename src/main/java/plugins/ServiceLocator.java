package plugins;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Holds the app id of one ad SDK, as the other ad configs do.
 */
public abstract class ServiceLocator {
    @CheckResult
    @NonNull
    public abstract String getAppId();
}
