package app.bridge.plugin;

/**
 * One page call's way back: results are queued for the page under its callbackId.
 */
public class CallbackContext {

    public AccountLoginAgent pluginManager;
    public String callbackId;

    public CallbackContext(AccountLoginAgent pluginManager) {
        this.pluginManager = pluginManager;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void sendPluginResult(PluginResult pluginResult) {
        pluginManager.sendResult(pluginResult, callbackId);
    }
}
