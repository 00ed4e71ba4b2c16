package com.chaos.library.embedded;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.Plugin;
import app.web.jsbridge.commands.BridgeCallback;
import app.web.jsbridge.session.BridgeSession;

/**
 * The bridge's own "BasePlugin": closePage and the page's customAction, handed to the bridge's
 * BridgeCallback.
 */
public class BasicPlugin extends Plugin {

    public BasicPlugin(Context context, BridgeSession.PluginContext pluginContext) {
        super(context, pluginContext);
    }

    @Override
    public String exec(String action, JSONObject args, CallbackContext callbackContext) {
        if ("closePage".equals(action)) {
            Activity activity = getPluginContext().getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if ("customAction".equals(action)) {
            BridgeCallback callback = getPluginContext().getCallback();
            if (callback != null) {
                return callback.onAction(args.optString("action"), args.optJSONObject("params"), callbackContext);
            }
        }
        return null;
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
