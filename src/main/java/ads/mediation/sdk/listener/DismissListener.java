package ads.mediation.sdk.listener;

import app.ads.callback.listener.ActivityHolder;

/**
 * Told when a shown native ad dismisses itself (onAdDismissed).
 */
public interface DismissListener extends ActivityHolder {
}
