package app.registry.event.account;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.PluginResult;
import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import core.registry.event.proxy.EventRecorder;

/**
 * Default account proxy of AccountPlugin: answers the page from the stored account.
 */
public class LoginActionHandler {

    public Context context;

    public LoginActionHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void login(JSONObject args, CallbackContext callbackContext) {
        String user = getUserInfo(args);
        if (user == null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        } else {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, user));
        }
    }

    public String getUserInfo(JSONObject args) {
        TaskRecord record = CacheManager.isLoggedIn(context) ? CacheManager.load(context) : null;
        if (record == null) {
            return null;
        }
        try {
            JSONObject user = new JSONObject();
            user.put("userId", record.userId);
            user.put("nickname", record.nickname);
            user.put("avatar", record.avatar);
            return user.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void logout(JSONObject args) {
        answer();
    }

    public void bind(JSONObject args) {
        answer();
    }

    public void sync(JSONObject args) {
        answer();
    }

    public void updateAccount(JSONObject args) {
        answer();
    }

    private void answer() {
        CallbackContext callbackContext = EventRecorder.getInstance().take();
        if (callbackContext != null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.NO_RESULT));
        }
    }
}
