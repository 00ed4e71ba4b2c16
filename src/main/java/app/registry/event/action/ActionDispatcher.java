package app.registry.event.action;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.PluginResult;
import core.registry.event.proxy.EventRecorder;

/**
 * Default reward proxy of RewardPlugin: answers the recorded call; no ad is shown here, so no reward.
 */
public class ActionDispatcher {

    public Context context;

    public ActionDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public void dispatch(JSONObject args) {
        CallbackContext callbackContext = EventRecorder.getInstance().take();
        if (callbackContext != null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.NO_RESULT));
        }
    }
}
