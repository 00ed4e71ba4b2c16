/*
 * Initializes the GDT ad SDK with the app ID from the shared AdConfig instance, reporting the
 * outcome to an optional callback. A null or empty ID skips initialization and reports failure
 * instead.
 */
package ads.sdk.init;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.qq.e.comm.managers.GDTAdSdk;

import app.camera.home.StringDecryptor;

import app.ads.callback.provider.AdLoader;

public class ActivityAttachListener implements AdLoader {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    @SuppressLint("LongLogTag")
    public void load(@NonNull Context context, @Nullable AdLoader.Callback callback) {
        String appId = AdConfig.getInstance().getAppId();
        if (Strings.isNullOrEmpty(appId)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // Success is reported only after GDTAdSdk.init returns, so if init throws, neither
        // callback method runs.
        GDTAdSdk.init(context, appId);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
