package app.cache.task;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.camera.home.StringDecryptor;

import app.cache.task.reward.ecpm.Ecpm;
import app.cache.task.reward.ecpm.Photo;
import ads.api.model.AdListener;

import ads.api.model.Log2;
import app.cache.page.CachedRequest;
import app.cache.page.PageCallback;
import app.cache.task.page.base.RewardInfo;
import app.cache.page.RewardAdBase;

public final class RewardAdAdapter extends RewardAdBase {

    public final GMRewardAd rewardAd;

    public RewardAdAdapter(GMRewardAd rewardAd, CachedRequest request) {
        super(request);
        this.rewardAd = rewardAd;
    }

    @Override
    public String getPlacementName() { return StringDecryptor.decrypt(""); }

    @Override
    public boolean isReady() { return rewardAd.isReady(); }

    @Override
    public String getNetworkName() { return Photo.getNetworkName(rewardAd); }

    @Override
    public void show(Activity activity, PageCallback callback) {
        GMRewardedAdListener listener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                Log2.INSTANCE.log(getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getNetworkName());
                handleClick(RewardAdAdapter.this);

                AdListener callback = getListener();
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Log2.INSTANCE.log(getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + rewardItem.rewardVerify() + StringDecryptor.decrypt("") + rewardItem.getRewardName() + StringDecryptor.decrypt("") + rewardItem.getAmount() + StringDecryptor.decrypt("") + rewardItem.getCustomData() + "");

                if (callback != null) {
                    callback.onResult(new RewardInfo() {
                        public String getType() {
                            String type = rewardItem.getRewardName();
                            return type;
                        }
                    });
                }
            }

            @Override
            public void onRewardedAdClosed() {
                Log2.INSTANCE.log(getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getNetworkName());

                AdListener callback = getListener();
                if (callback != null) callback.onAdDismissed();
            }

            @Override
            public void onRewardedAdShow() {
                Log2.INSTANCE.log(getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getNetworkName() + "");
                markShown(RewardAdAdapter.this);

                AdListener callback = getListener();
                if (callback != null) callback.onAdImpression();
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                Log2.error$default(Log2.INSTANCE, getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getPrice() + StringDecryptor.decrypt("") + getNetworkName() + StringDecryptor.decrypt("") + error, null, 4, null);

                AdListener callback = getListener();
                if (callback != null) callback.onAdError();
            }

            @Override
            public void onSkippedVideo() {
                Log2.INSTANCE.log(getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoComplete() {
                Log2.INSTANCE.log(getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoError() {
                Log2.error$default(Log2.INSTANCE, getPlacementName(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt(""), null, 4, null);
            }
        };
        rewardAd.setRewardAdListener(listener);
        rewardAd.showRewardAd(activity);
    }

    @Override
    public Integer getRank() { return Photo.getRank(Ecpm.isReady); }

    @Override
    public Double getPrice() { return Photo.getPrice(rewardAd); }

    @Override
    public String getEcpm() {
        GMAdEcpmInfo info = rewardAd.getShowEcpm();
        return info == null ? null : Photo.getEcpmValue(info, Ecpm.isReady);
    }

    @Override
    public void destroy() {
        Log2.error$default(Log2.INSTANCE, getPlacementName(), getKey() + StringDecryptor.decrypt(""), null, 4, null);

        rewardAd.setRewardAdListener(null);
        rewardAd.destroy();
    }

    public static final String keyOf(RewardAdAdapter ad) { return ad.getKey(); }
    public static final void handleClick(RewardAdAdapter ad) { ad.markClicked(); }
    public static final void markShown(RewardAdAdapter ad) { ad.markImpressed(); }
}
