/*
 * AdConfig subclass whose getAppId override returns a StringDecryptor result, marked non-null and
 * not to be ignored.
 */
package app.core.ads.meta.names;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.camera.home.StringDecryptor;

public class AdManager
        extends ads.sdk.init.AdConfig {
    @CheckResult
    @NonNull
    @Override
    public String getAppId() {
        return StringDecryptor.decrypt("");
    }
}
