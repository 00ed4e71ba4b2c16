package app.config.remote.support;

import app.prefs.state.prefs.AdManager.StateActive;

// The load mode of an ad type: disabled once today's shown ads of that type reach its daily limit.
public final class NetworkModes {
    public enum Mode { ENABLED, DISABLED }

    public static Mode resolve(String type) {
        StateActive state = new StateActive();
        boolean open = "interstitial".equals(type) ? state.hasInterstitial()
                : "banner".equals(type) ? state.hasBanner()
                : "native".equals(type) ? state.hasNative()
                : "reward".equals(type) ? state.hasReward()
                : "open".equals(type) ? state.hasOpen()
                : true;
        return open ? Mode.ENABLED : Mode.DISABLED;
    }
}
