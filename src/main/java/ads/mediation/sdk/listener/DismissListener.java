package ads.mediation.sdk.listener;

/**
 * Told when a shown native ad dismisses itself.
 */
public interface DismissListener {
    void onAdDismissed();
}
