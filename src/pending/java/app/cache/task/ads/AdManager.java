package app.cache.task.ads;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.camera.home.StringDecryptor;

import app.cache.task.RewardAdAdapter;
import app.cache.task.ads.ext.Photo;
import ads.api.model.AdLoadCallback;
import ads.api.model.AdSlot;
import app.cache.task.ads.model.CopyDialog;
import ads.api.model.Log2;
import ads.api.model.ActivityBoundLoader;
import app.cache.page.CachedRequest;
import app.cache.page.PageLoader;
import app.log2.Cancelable;
import app.log2.Logger;

import AppConstants.UnitValue;
import AppConstants.lang.function.Action;

public final class AdManager
        extends ActivityBoundLoader<CachedRequest, PageLoader> {
    public GMRewardAd rewardAd;

    @Override
    public String getAdTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getAdName() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void loadAd(Activity activity, CachedRequest request,
                       AdLoadCallback<PageLoader> callback) {
        GMRewardAd ad = new GMRewardAd(activity, request.getCodeId());
        rewardAd = ad;
        ad.loadAd(
                new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUseSurfaceView(false)
                .setOrientation(1)
                .setBidNotify(true).build(),
                new GMRewardedAdLoadCallback() {
                    @Override
                    public void onRewardVideoAdLoad() {
                        boolean alreadyLoaded = isLoaded();
                        String network = Photo.getNetworkName(ad);
                        Double ecpm = Photo.getEcpm(ad);
                        Logger.INSTANCE.info(StringDecryptor.decrypt(""), AdManager.this.getRequestKey(request) +
                                StringDecryptor.decrypt("") + network + StringDecryptor.decrypt("") + ecpm +
                                StringDecryptor.decrypt("") + alreadyLoaded + StringDecryptor.decrypt("") +
                                StringDecryptor.decrypt(alreadyLoaded ? "" : "") + '.');
                        RewardAdAdapter ad1 = new RewardAdAdapter(ad, request);
                        if (alreadyLoaded) {
                            AdManager.this.onAlreadyLoaded(request, ad1);
                            return;
                        }
                        AdManager.this.reportLoaded(request, network, ecpm, false);
                        callback.onSuccess(ad1);
                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        boolean alreadyLoaded = isLoaded();
                        Logger.INSTANCE.e(StringDecryptor.decrypt(""), AdManager.this.getRequestKey(request) +
                                StringDecryptor.decrypt("") + alreadyLoaded +
                                StringDecryptor.decrypt("") +
                                StringDecryptor.decrypt(alreadyLoaded ? "" : "") +
                                StringDecryptor.decrypt("") + adError + '.');
                        if (alreadyLoaded) {
                            return;
                        }
                        AdManager.this.retryWithSlot(request, new AdSlot(CopyDialog.REWARD_VIDEO,
                                new Log2(String.valueOf(adError.code), adError.message)));
                        callback.onFailure();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        boolean alreadyLoaded = isLoaded();
                        String network = Photo.getNetworkName(ad);
                        Double ecpm = Photo.getEcpm(ad);
                        Logger.INSTANCE.info(StringDecryptor.decrypt(""),
                                AdManager.this.getRequestKey(request) + StringDecryptor.decrypt("") + network +
                                StringDecryptor.decrypt("") + ecpm +
                                StringDecryptor.decrypt("") + alreadyLoaded +
                                StringDecryptor.decrypt(""));
                    }
                });
    }

    @Override
    public Cancelable startLoad(Action<UnitValue> action) {
        return Photo.toCancelable(action);
    }

    @Override
    public void destroy() {
        super.destroy();
        GMRewardAd gMRewardAd = this.rewardAd;
        if (gMRewardAd != null) {
            gMRewardAd.destroy();
        }
        this.rewardAd = null;
    }
}
