/*
 * Loads a reward video ad through the GroMore mediation SDK for a CachedRequest and routes the
 * outcome either to the caller's callback or, once the loader is cancelled, into its store.
 * loadWithActivity keeps the created ad in rewardAd so that cancel() can destroy it. The load
 * callback reads isCancelled() at each event. Successes and failures are logged, and only
 * uncancelled results reach the callback. schedule defers work until Photo reports its
 * configuration ready.
 */
package app.cache.task.ads;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import app.camera.home.StringDecryptor;

import app.cache.task.RewardAdAdapter;
import app.ads.mediation.mediation.ecpm.Photo;
import ads.api.model.AdLoadCallback;
import ads.api.model.AdSlot;
import ads.api.model.CopyDialog;
import ads.api.model.KeyValuePair;
import ads.api.model.RetryingLoader.ActivityBoundLoader;
import app.cache.page.CachedRequest;
import app.cache.page.PageLoader;
import app.log2.Cancelable;
import app.log2.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdManager
        extends ActivityBoundLoader<CachedRequest, PageLoader> {
    /**
     * Set by each loadWithActivity call before the load starts, and destroyed and cleared by
     * cancel().
     */
    public GMRewardAd rewardAd;

    @Override
    public String tag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String idString() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void loadWithActivity(Activity activity, CachedRequest request,
                       AdLoadCallback<PageLoader> callback) {
        GMRewardAd ad = new GMRewardAd(activity, request.getAdId());
        // Assigned before loadAd, so a cancel() during an in-flight load can still destroy this
        // ad.
        rewardAd = ad;
        // The slot is muted at zero volume, skips SurfaceView, enables bid notification and uses
        // the SDK's default GDT and Baidu option objects.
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
                        // Read once, so the log text and the branch below see the same
                        // cancellation state.
                        boolean alreadyLoaded = isCancelled();
                        String network = Photo.getAdNetworkRitId(ad);
                        Double ecpm = Photo.getPreEcpm(ad);
                        Logger.INSTANCE.i(StringDecryptor.decrypt(""), AdManager.this.describe(request) +
                                StringDecryptor.decrypt("") + network + StringDecryptor.decrypt("") + ecpm +
                                StringDecryptor.decrypt("") + alreadyLoaded + StringDecryptor.decrypt("") +
                                StringDecryptor.decrypt(alreadyLoaded ? "" : "") + '.');
                        RewardAdAdapter ad1 = new RewardAdAdapter(ad, request);
                        // When cancelled, the callback is skipped and the adapter goes to put()
                        // keyed by this request instead.
                        if (alreadyLoaded) {
                            AdManager.this.put(request, ad1);
                            return;
                        }
                        // Runs with the network id, ecpm and false just before the adapter is
                        // passed to onSuccess.
                        AdManager.this.reportFailure(request, network, ecpm, false);
                        callback.onSuccess(ad1);
                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        boolean alreadyLoaded = isCancelled();
                        Logger.INSTANCE.w(StringDecryptor.decrypt(""), AdManager.this.describe(request) +
                                StringDecryptor.decrypt("") + alreadyLoaded +
                                StringDecryptor.decrypt("") +
                                StringDecryptor.decrypt(alreadyLoaded ? "" : "") +
                                StringDecryptor.decrypt("") + adError + '.', null);
                        // A failure after cancellation is only logged: neither notifyError nor
                        // onFailure runs.
                        if (alreadyLoaded) {
                            return;
                        }
                        // The numeric SDK error code becomes a string and is paired with the
                        // message under the REWARD_VIDEO type.
                        AdManager.this.notifyError(request, new AdSlot(CopyDialog.REWARD_VIDEO,
                                new KeyValuePair(String.valueOf(adError.code), adError.message)));
                        callback.onFailure();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        // This event only logs, and the callback is driven by onRewardVideoAdLoad
                        // alone.
                        boolean alreadyLoaded = isCancelled();
                        String network = Photo.getAdNetworkRitId(ad);
                        Double ecpm = Photo.getPreEcpm(ad);
                        Logger.INSTANCE.i(StringDecryptor.decrypt(""),
                                AdManager.this.describe(request) + StringDecryptor.decrypt("") + network +
                                StringDecryptor.decrypt("") + ecpm +
                                StringDecryptor.decrypt("") + alreadyLoaded +
                                StringDecryptor.decrypt(""));
                    }
                });
    }

    @Override
    public Cancelable schedule(Function0<Unit> action) {
        // Returns the Cancelable from Photo.whenConfigReady, so callers can drop the deferred
        // action.
        return Photo.whenConfigReady(action);
    }

    @Override
    public void cancel() {
        // The base cancellation runs first, so callbacks arriving later see isCancelled() as true.
        super.cancel();
        GMRewardAd gMRewardAd = this.rewardAd;
        if (gMRewardAd != null) {
            gMRewardAd.destroy();
        }
        // Clearing the field makes a repeated cancel() skip destroy.
        this.rewardAd = null;
    }
}
