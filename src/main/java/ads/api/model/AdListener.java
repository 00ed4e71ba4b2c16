package ads.api.model;

/**
 * Defines methods that are invoked on ad action.
 */
public interface AdListener
{
    /**
     * Called when an ad is loaded.
     */
    public void onAdLoaded();

    /**
     * Called when a user clicks an ad.
     */
    public void onAdClicked();

    /**
     * Called when an ad is dismissed.
     */
    public void onAdDismissed();

    /**
     * Called when an impression is recorded.
     */
    public void onAdImpression();

}
