// Stand-in: the analytics SDK's JS bridge plugin; logs each event the page sends and answers OK.
package org.alex.alexplugin;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.Plugin;
import app.bridge.plugin.PluginResult;
import app.web.jsbridge.session.BridgeSession;

public class AlexChaosPlugin extends Plugin {

    public AlexChaosPlugin(Context context, BridgeSession.PluginContext pluginContext) {
        super(context, pluginContext);
    }

    @Override
    public String exec(String action, JSONObject args, CallbackContext callbackContext) {
        Log.i("AlexChaosPlugin", action + " " + args);
        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        return null;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }
}
