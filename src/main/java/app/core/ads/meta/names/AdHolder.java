/*
 * AdSdkManager subclass supplying its app id through StringDecryptor, annotated as a non-null
 * result callers should use.
 */
package app.core.ads.meta.names;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.camera.home.StringDecryptor;

public class AdHolder
        extends app.ads.start.AdSdkManager {
    @CheckResult
    @NonNull
    @Override
    public String getAppId() {
        return StringDecryptor.decrypt("");
    }
}
