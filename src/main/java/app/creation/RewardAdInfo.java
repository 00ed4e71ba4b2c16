package app.creation;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

/**
 * A loaded rewarded ad, shown at most once.
 */
public final class RewardAdInfo {
    public final GMRewardAd ad;

    public RewardAdInfo(GMRewardAd ad) {
        this.ad = ad;
    }
}
