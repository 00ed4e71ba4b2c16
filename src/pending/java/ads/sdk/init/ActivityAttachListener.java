package ads.sdk.init;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.qq.e.comm.managers.GDTAdSdk;

import app.camera.home.StringDecryptor;

import ads.sdk.core.launcher.Photo;

public class ActivityAttachListener implements Photo {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    @SuppressLint("LongLogTag")
    public void init(@NonNull Context context, @Nullable Photo.Companion callback) {
        String appId = AdConfig.getInstance().getAppId();
        if (Strings.isNullOrEmpty(appId)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        GDTAdSdk.init(context, appId);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
