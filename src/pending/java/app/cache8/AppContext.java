package app.cache8;

import androidx.annotation.NonNull;

import settings.SettingsState;

public class AppContext {

    public static int openLimit() {
        return settings().limits.openLimit;
    }

    public static int bannerLimit() {
        return settings().limits.bannerLimit;
    }

    @NonNull
    public static SettingsState settings() {
        return ActivityHolder.getInstance().getSettings(1);
    }

    public static int interstitialLimit() {
        return settings().limits.interstitialLimit;
    }

    public static int nativeLimit() {
        return settings().limits.nativeLimit;
    }

    public static int rewardLimit() {
        return settings().limits.rewardLimit;
    }
}
