/*
 * Tells whether each ad format may be shown, plus one disabled flag.
 */
package app.prefs.state.prefs.AdManager;

public interface ActivityAttachListener {

    boolean hasInterstitial();

    boolean hasBanner();

    boolean isDisabled();

    boolean hasNative();

    boolean hasReward();

    boolean hasOpen();

}
