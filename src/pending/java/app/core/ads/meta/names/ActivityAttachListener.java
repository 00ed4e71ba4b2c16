package app.core.ads.meta.names;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.camera.home.StringDecryptor;

public class ActivityAttachListener
        extends app.ads.callback.provider.AppInfoHelper {
    @CheckResult
    @NonNull
    @Override
    public String getKey() {
        return StringDecryptor.decrypt("");
    }
}
