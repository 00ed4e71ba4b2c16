package app.helper;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.camera.home.StringDecryptor;
import app.creation.RewardAdInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The rewarded ad shown before creating: load keeps one ready ad, show plays it once.
 */
public final class AdManager {
    public static final AdManager instance = new AdManager();

    public RewardAdInfo current;

    public final RewardAdInfo getCurrent() {
        return current;
    }

    // The callback runs once an ad is ready; a failed load leaves current null.
    public final void load(Function0<Unit> onLoaded) {
        GMRewardAd ad = new GMRewardAd(null, StringDecryptor.decrypt(""));
        ad.loadAd(new GMAdSlotRewardVideo.Builder().setMuted(true).setOrientation(1).build(), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                current = new RewardAdInfo(ad);
                onLoaded.invoke();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * False when the ad can't be shown, so the caller goes on without it. Otherwise the ad is used
     * up: closing it after the reward calls onClose, closing it before calls onDenied, a video error
     * calls onVideoError and a failed show calls onError.
     */
    public static boolean show(AdManager manager, Activity activity, String source, RewardAdInfo info, int flags,
                               Function0<Unit> onClose, Function0<Unit> onDenied, Function0<Unit> onVideoError,
                               Function0<Unit> onError, Object extra, int mask, Object marker) {
        if (info == null || !info.ad.isReady()) {
            return false;
        }
        manager.current = null;
        boolean[] rewarded = new boolean[1];
        info.ad.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                rewarded[0] = true;
            }

            @Override
            public void onRewardedAdClosed() {
                if (rewarded[0]) {
                    onClose.invoke();
                } else {
                    onDenied.invoke();
                }
            }

            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                onError.invoke();
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                onVideoError.invoke();
            }
        });
        info.ad.showRewardAd(activity);
        return true;
    }
}
