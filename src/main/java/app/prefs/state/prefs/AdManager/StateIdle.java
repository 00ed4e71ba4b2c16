/*
 * Reports every ad format as available and the system as disabled, so a caller checking isDisabled
 * first skips the format checks.
 */
package app.prefs.state.prefs.AdManager;

import app.camera.home.StringDecryptor;

public class StateIdle implements ActivityAttachListener {

    static {
        StringDecryptor.decrypt("");
    }

    @Override
    public boolean hasInterstitial() {
        return true;
    }

    @Override
    public boolean hasBanner() {
        return true;
    }

    @Override
    public boolean isDisabled() {
        return true;
    }

    @Override
    public boolean hasNative() {
        return true;
    }

    @Override
    public boolean hasReward() {
        return true;
    }

    @Override
    public boolean hasOpen() {
        return true;
    }
}
