/*
 * AdSdkConfig subclass whose getAppId returns a literal constant rather than a StringDecryptor
 * result.
 */
package app.core.ads.meta.names;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class ActivityHolder
        extends app.ads.init.AdSdkConfig {
    @CheckResult
    @NonNull
    @Override
    public String getAppId() {
        return "";
    }
}
