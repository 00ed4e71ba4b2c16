package app.core.cache.mode;

/**
 * When the ad SDK plugins of a registrant are started: at once in SdkConfigHelper.init, or later.
 */
public enum ThreadMode2 {
    IMMEDIATE,
    DEFERRED
}
