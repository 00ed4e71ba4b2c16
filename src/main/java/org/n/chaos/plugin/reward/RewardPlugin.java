/*
 * Handles a single reward action from web pages: exec checks the action's hash code and then its
 * exact string, records the event with EventRecorder and forwards args to a static
 * ActionDispatcher. The first instance creates the dispatcher unless configProxy has already set a
 * non-null one. Exec sends no result of its own and always returns null.
 */
package org.n.chaos.plugin.reward;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.Plugin;
import app.camera.home.StringDecryptor;

import core.registry.event.proxy.EventRecorder;
import app.registry.event.action.ActionDispatcher;

public class RewardPlugin extends Plugin {
    public static ActionDispatcher mRewardPluginProxy = null;

    public RewardPlugin(Context appContext, app.web.jsbridge.session.BridgeSession.PluginContext webContext) {
        super(appContext, webContext);
        if (mRewardPluginProxy == null) {
            mRewardPluginProxy = new ActionDispatcher(appContext);
        }
    }

    public static synchronized void configProxy(ActionDispatcher adSpaceProxy) {
        if (adSpaceProxy != null) {
            mRewardPluginProxy = adSpaceProxy;
        }
    }

    @Override
    public String exec(String action, JSONObject args, CallbackContext callbackContext) {
        // The hash code narrows the check before the string comparison; any other action is
        // ignored.
        if (action.hashCode() == 109400031 && action.equals(StringDecryptor.decrypt("EgJYJwg="))) {
            EventRecorder.getInstance().record(action, callbackContext);
            if (mRewardPluginProxy != null) {
                mRewardPluginProxy.dispatch(args);
            }
        }
        return null;
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt("UEQJe10=");
    }
}
