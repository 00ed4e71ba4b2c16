package ads.mediation.sdk.listener;

/**
 * The native ad page's caller, told when the ad is closed.
 */
public interface AdCallback {
    void onAdDismissed();
}
