package app.splash.ads.preload;

import app.cache8.AppContext;
import app.image3.SdkConfigHelper;

// Preloads the ad SDK plugins that load at once, through SdkConfigHelper, with the app-wide context.
public final class AdPreloader {
    public static void preload() {
        SdkConfigHelper.preload(AppContext.getContext());
    }
}
