package app.ads.core.listener;

import app.ads.callback.listener.ActivityAttachListener;

/**
 * The splash page's caller, told when the splash ad is closed (onAdDismissed).
 */
public interface AdCallback extends ActivityAttachListener {
}
