package app.web.jsbridge.session;

import android.app.Activity;

import app.web.jsbridge.commands.BridgeCallback;

/**
 * What the bridge hands to the queue and to each plugin.
 */
public interface BridgeSession {

    interface PluginContext {
        /**
         * True once the page's chaos.js has announced itself; messages to the page wait for it.
         */
        boolean isReady();

        Activity getActivity();

        BridgeCallback getCallback();
    }
}
