package app.web.jsbridge.commands;

import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;

/**
 * Receives the page's customAction calls (Base plugin); the returned text goes back to the page.
 */
public interface BridgeCallback {
    String onAction(String action, JSONObject params, CallbackContext callbackContext);
}
