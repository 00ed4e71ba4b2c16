/*
 * AdProvider whose name comes from StringDecryptor; @CheckResult and @NonNull mark the result as
 * required to be used and non-null.
 */
package app.core.ads.meta.names;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.camera.home.StringDecryptor;

public class ActivityAttachListener
        extends app.ads.callback.provider.AdProvider {
    @CheckResult
    @NonNull
    @Override
    public String getName() {
        return StringDecryptor.decrypt("");
    }
}
