package app.ads.core.listener;

/**
 * The splash page's caller, told when the splash ad is closed.
 */
public interface AdCallback {
    void onAdDismissed();
}
