package app.bridge.plugin;

import android.content.Context;

import org.json.JSONObject;

import app.web.jsbridge.session.BridgeSession;

/**
 * A native module the page calls by its service name. Subclasses need a public
 * (Context, PluginContext) constructor, since AccountLoginAgent creates them by reflection.
 */
public abstract class Plugin {

    public Context context;
    public BridgeSession.PluginContext pluginContext;

    public Plugin(Context context, BridgeSession.PluginContext pluginContext) {
        this.context = context;
        this.pluginContext = pluginContext;
    }

    public Context getContext() {
        return context;
    }

    public BridgeSession.PluginContext getPluginContext() {
        return pluginContext;
    }

    /**
     * Returns the answer of a sync call; async answers go through callbackContext.
     */
    public abstract String exec(String action, JSONObject args, CallbackContext callbackContext);

    public abstract String getVersion();

    public void destroy() {
    }
}
