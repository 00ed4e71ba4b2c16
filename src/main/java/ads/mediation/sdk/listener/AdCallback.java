package ads.mediation.sdk.listener;

import app.ads.callback.listener.ActivityAttachListener;

/**
 * The native ad page's caller, told when the ad is closed (onAdDismissed).
 */
public interface AdCallback extends ActivityAttachListener {
}
