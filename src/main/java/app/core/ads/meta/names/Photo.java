/*
 * ServiceLocator subclass whose getAppId override supplies the app id through StringDecryptor,
 * declared non-null.
 */
package app.core.ads.meta.names;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.camera.home.StringDecryptor;

public class Photo
        extends plugins.ServiceLocator {
    @CheckResult
    @NonNull
    @Override
    public String getAppId() {
        return StringDecryptor.decrypt("");
    }
}
