/*
 * Wraps an already-loaded GMRewardAd so the page cache can show it as an activity-based loader.
 * loadWithActivity installs a fresh listener and then shows the ad on the given activity. Listener
 * events are logged and forwarded to the AdListener from getListener(), while a verified reward
 * goes to the PageCallback passed into that call. Readiness, network, revenue and format are all
 * read from the wrapped ad through Photo helpers. load() detaches the listener and destroys the
 * ad.
 */
package app.cache.task;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import app.camera.home.StringDecryptor;

import app.ads.mediation.mediation.ecpm.AdManager;
import app.ads.mediation.mediation.ecpm.Photo;
import ads.api.model.AdListener;

import app.log2.Logger;
import app.prefs.state.UsageCounter;
import app.cache.page.CachedRequest;
import app.cache.page.PageCallback;
import app.cache.page.LoaderLifecycle;
import app.cache.page.PageLoader.ActivityPageLoader;

public final class RewardAdAdapter extends ActivityPageLoader {

    /**
     * The single ad instance behind every override; load() destroys it.
     */
    public final GMRewardAd rewardAd;

    public RewardAdAdapter(GMRewardAd rewardAd, CachedRequest request) {
        super(request);
        this.rewardAd = rewardAd;
    }

    @Override
    public String getTag() { return StringDecryptor.decrypt(""); }

    /**
     * True only while the SDK reports the wrapped ad as ready.
     */
    @Override
    public boolean isEnabled() { return rewardAd.isReady(); }

    @Override
    public String getNetwork() { return Photo.getAdNetworkRitId(rewardAd); }

    @Override
    public void loadWithActivity(Activity activity, PageCallback callback) {
        // A new listener is built on each call, so any earlier listener set on the ad is replaced.
        GMRewardedAdListener listener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                Logger.INSTANCE.i(getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getRevenue() + StringDecryptor.decrypt("") + getNetwork());
                // The click is recorded through sendRefund before the AdListener hears about it.
                handleClick(RewardAdAdapter.this);

                AdListener callback = getListener();
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Logger.INSTANCE.i(getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + rewardItem.rewardVerify() + StringDecryptor.decrypt("") + rewardItem.getRewardName() + StringDecryptor.decrypt("") + rewardItem.getAmount() + StringDecryptor.decrypt("") + rewardItem.getCustomData() + "");

                // This is the PageCallback parameter captured from loadWithActivity, not the
                // AdListener used by the other handlers, and it gets nothing if the caller passed
                // null.
                if (callback != null) {
                    // getType re-reads the reward name from rewardItem on every call.
                    callback.onResult(new LoaderLifecycle() {
                        public String getType() {
                            String type = rewardItem.getRewardName();
                            return type;
                        }
                    });
                }
            }

            @Override
            public void onRewardedAdClosed() {
                Logger.INSTANCE.i(getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getRevenue() + StringDecryptor.decrypt("") + getNetwork());

                AdListener callback = getListener();
                if (callback != null) callback.onAdDismissed();
            }

            @Override
            public void onRewardedAdShow() {
                Logger.INSTANCE.i(getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getRevenue() + StringDecryptor.decrypt("") + getNetwork() + "");
                // markShown sends the receipt and adds one to the "reward" usage count before the
                // impression is forwarded.
                markShown(RewardAdAdapter.this);

                AdListener callback = getListener();
                if (callback != null) callback.onAdImpression();
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                Logger.wDefault(Logger.INSTANCE, getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt("") + getRevenue() + StringDecryptor.decrypt("") + getNetwork() + StringDecryptor.decrypt("") + error, null, 4, null);

                AdListener callback = getListener();
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onSkippedVideo() {
                Logger.INSTANCE.i(getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoComplete() {
                Logger.INSTANCE.i(getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoError() {
                Logger.wDefault(Logger.INSTANCE, getTag(), keyOf(RewardAdAdapter.this) + StringDecryptor.decrypt(""), null, 4, null);
            }
        };
        // The listener must be attached before showRewardAd so that events fired during the show
        // reach it.
        rewardAd.setRewardAdListener(listener);
        rewardAd.showRewardAd(activity);
    }

    @Override
    public Integer getPriority() { return Photo.getAdnType(AdManager.isReady); }

    @Override
    public Double getRevenue() { return Photo.getPreEcpm(rewardAd); }

    @Override
    public String getFormat() {
        // Before a show has produced ecpm info this is null, and the format is then null too.
        GMAdEcpmInfo info = rewardAd.getShowEcpm();
        return info == null ? null : Photo.getAdnKey(info, AdManager.isReady);
    }

    @Override
    public void load() {
        Logger.wDefault(Logger.INSTANCE, getTag(), describe() + StringDecryptor.decrypt(""), null, 4, null);

        // The listener is cleared before destroy so the adapter's handlers are detached from the
        // ad first.
        rewardAd.setRewardAdListener(null);
        rewardAd.destroy();
    }

    public static final String keyOf(RewardAdAdapter ad) { return ad.describe(); }
    public static final void handleClick(RewardAdAdapter ad) { ad.sendRefund(); }
    public static final void markShown(RewardAdAdapter ad) { ad.sendReceipt(); UsageCounter.get().add("reward"); }
}
