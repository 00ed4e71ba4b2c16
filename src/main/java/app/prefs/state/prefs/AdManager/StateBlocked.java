/*
 * Refuses every ad format. isDisabled still reports false, so callers see the ads as allowed but
 * with none of them available.
 */
package app.prefs.state.prefs.AdManager;

import app.camera.home.StringDecryptor;

public class StateBlocked implements ActivityAttachListener {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public boolean hasInterstitial() {
        return false;
    }

    @Override
    public boolean hasBanner() {
        return false;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean hasNative() {
        return false;
    }

    @Override
    public boolean hasReward() {
        return false;
    }

    @Override
    public boolean hasOpen() {
        return false;
    }
}
