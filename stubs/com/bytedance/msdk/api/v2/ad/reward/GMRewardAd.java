// Stand-in for the GroMore (com.bytedance.msdk) SDK: a rewarded ad. A load with an ad unit id
// succeeds with a placeholder ad (without one it fails); showing it starts RewardAdActivity, a
// plain full-screen page. Callbacks come on the main thread.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends TTLoadBase {
    static GMRewardAd showing;

    private final String adUnitId;
    private boolean ready;
    GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onRewardVideoLoadFail(new AdError(40006, "ad unit id is empty"));
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onRewardedAdShowFail(new AdError(40007, "ad is not ready"));
            }
            return;
        }
        ready = false;
        showing = this;
        activity.startActivity(new Intent(activity, RewardAdActivity.class));
    }

    public void destroy() {
        ready = false;
        listener = null;
        if (showing == this) {
            showing = null;
        }
    }
}
