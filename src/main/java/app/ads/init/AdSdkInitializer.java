/*
 * Starts the Baidu mobile ads SDK with the app id from the shared AdSdkConfig and reports the
 * outcome through an optional callback. The id is checked first, then the SDK config is built and
 * initialized, then its permission flags are set.
 */
package app.ads.init;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.google.common.base.Strings;

import app.camera.home.StringDecryptor;

import app.ads.callback.provider.AdLoader;

public class AdSdkInitializer implements AdLoader {
    static {
        StringDecryptor.decrypt("");
    }

    @SuppressLint("LongLogTag")
    @Override
    public void load(@NonNull Context context, @Nullable Callback callback) {
        String appId = AdSdkConfig.getInstance().getAppId();
        // A null or empty id ends the call with onFailure, and the SDK is never built or
        // initialized.
        if (Strings.isNullOrEmpty(appId)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }

        BDAdConfig mBDAdConfig = new BDAdConfig.Builder()
                .setAppsid(appId)
                .build(context);
        mBDAdConfig.init();

        // These flags are set after init() and enable reading the device ID, location, storage and
        // the installed app list.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        // Success is reported right after init() returns and the flags are set; a null callback is
        // simply skipped.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
