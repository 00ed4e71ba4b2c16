/*
 * Decides, format by format, whether an ad may be shown by comparing UsageCounter's count with the
 * limit from AppContext's key-1 settings. It reports the ad system as not disabled.
 */
package app.prefs.state.prefs.AdManager;

import app.camera.home.StringDecryptor;
import app.prefs.state.UsageCounter;
import app.cache8.AppContext;

public class StateActive implements ActivityAttachListener {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public boolean hasInterstitial() {
        int currentInterstitialCount = UsageCounter.get().interstitialCount();
        int interstitialLimit = AppContext.interstitialLimit();
        // A negative limit means unlimited. With a limit of 3, a count of 2 gives true and a count
        // of 3 gives false. With -1, from a missing field, the result is always true.
        return interstitialLimit < 0 || currentInterstitialCount < interstitialLimit;
    }

    @Override
    public boolean hasBanner() {
        int currentBannerCount = UsageCounter.get().bannerCount();
        int bannerLimit = AppContext.bannerLimit();
        return bannerLimit < 0 || currentBannerCount < bannerLimit;
    }

    @Override
    public boolean isDisabled() {
        // Not disabled, so callers go by the per-format checks above.
        return false;
    }

    @Override
    public boolean hasNative() {
        int currentNativeCount = UsageCounter.get().nativeCount();
        int nativeLimit = AppContext.nativeLimit();
        return nativeLimit < 0 || currentNativeCount < nativeLimit;
    }

    @Override
    public boolean hasReward() {
        int currentRewardCount = UsageCounter.get().rewardCount();
        int rewardLimit = AppContext.rewardLimit();
        return rewardLimit < 0 || currentRewardCount < rewardLimit;
    }

    @Override
    public boolean hasOpen() {
        int currentOpenCount = UsageCounter.get().openCount();
        int openLimit = AppContext.openLimit();
        return openLimit < 0 || currentOpenCount < openLimit;
    }
}
