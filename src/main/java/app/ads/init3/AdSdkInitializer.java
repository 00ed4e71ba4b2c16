/*
 * Starts the TTAdSdk ad SDK with the app id from AdSdkProvider and reports the outcome both to the
 * caller and to EventTracker. load fails at once through the callback when there is no app id.
 * Otherwise a boolean from AdRegistry picks one of two near-identical SDK configurations, the
 * second adding direct-download network types. The SDK's own success or failure callback only
 * feeds EventTracker, while the caller's onSuccess fires as soon as init has been called.
 */
package app.ads.init3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.common.base.Strings;

import app.camera.home.StringDecryptor;

import app.core.base.common.AdRegistry;
import app.bundle.params.EventTracker;
import app.ads.callback.provider.AdLoader;
import app.core.base.ads.info.AppInfo;
import app.cache8.AppContext;

public class AdSdkInitializer implements AdLoader {
    static {
        StringDecryptor.decrypt("");
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void load(@NonNull Context context, @Nullable AdLoader.Callback callback) {
        // The first call to getInstance creates the provider that supplies this id.
        final String appId = AdSdkProvider.getInstance().getAppId();
        // isNullOrEmpty treats both null and "" as missing, so the SDK is never initialised
        // without an id.
        if (Strings.isNullOrEmpty(appId)) {
            // The callback is nullable; with null, a missing id fails silently.
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            // This flag only decides whether directDownloadNetworkType is passed; every other
            // builder setting is the same in both branches.
            final boolean supportTikTokPlaySdk = AdRegistry.from(context)
                    .getBoolean(StringDecryptor.decrypt(""));
            // Captured before init so both SDK callbacks report the same starting point;
            // elapsedRealtime is monotonic and unaffected by wall-clock changes.
            final long startTime = SystemClock.elapsedRealtime();
            if (supportTikTokPlaySdk) {
                TTAdSdk.init(context,
                        new TTAdConfig.Builder()
                                .appId(appId)
                                .useTextureView(true)
                                .appName(AppInfo.getName(AppContext.getContext()))
                                .titleBarTheme(1)
                                .allowShowNotify(true)
                                .allowShowPageWhenScreenLock(true)
                                .debug(false)
                                .supportMultiProcess(false).build(),
                       new TTAdSdk.InitCallback() {
                           @Override
                           public void success() {
                               EventTracker.track("", "", startTime,
                                       StringDecryptor.decrypt(""), Boolean.toString(true));
                           }

                           @Override
                           public void fail(int errorCode, String message) {
                               // The failure event carries false plus the error code joined to the
                               // SDK message, so the reason appears only in tracking.
                               EventTracker.track("", "", startTime,
                                       StringDecryptor.decrypt(""), Boolean.toString(false), errorCode + StringDecryptor.decrypt("") + message);
                           }
                       }
                );
            } else {
                // Same configuration as above, plus six network type codes for direct downloads.
                TTAdSdk.init(context,
                        new TTAdConfig.Builder()
                                .appId(appId)
                                .useTextureView(true)
                                .appName(AppInfo.getName(AppContext.getContext()))
                                .titleBarTheme(1)
                                .allowShowNotify(true)
                                .allowShowPageWhenScreenLock(true)
                                .debug(false)
                                .directDownloadNetworkType(4, 3, 5, 1, 2, 6)
                                .supportMultiProcess(false).build(),
                        new TTAdSdk.InitCallback() {
                            @Override
                            public void success() {
                                EventTracker.track("", "", startTime,
                                        StringDecryptor.decrypt(""), Boolean.toString(true));
                            }

                            @Override
                            public void fail(int errorCode, String message) {
                                EventTracker.track("", "", startTime,
                                        StringDecryptor.decrypt(""), Boolean.toString(false), errorCode + StringDecryptor.decrypt("") + message);
                            }
                        }
                );
            }
            // Reported right after the init call, without waiting for the SDK callback
            if (callback != null) {
                // A caller that receives onSuccess cannot assume the SDK is ready, and an init
                // failure after this point reaches only EventTracker.
                callback.onSuccess();
            }
        }
    }
}
