/*
 * Handles account calls from web pages by turning the action string into a case index, then either
 * forwarding the call to a static LoginActionHandler shared by every instance or answering it from
 * the cached login record. The first plugin constructed creates the handler if none is set yet,
 * and configProxy can swap in another non-null one. Login, logout, bind and sync are recorded with
 * EventRecorder before they are forwarded. The user-info action is the only one that returns a
 * value from exec; every other case returns null.
 */
package org.n.chaos.plugin.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.plugin.PluginResult;
import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.Plugin;
import app.web.jsbridge.session.BridgeSession.PluginContext;
import app.camera.home.StringDecryptor;
import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import core.registry.event.proxy.EventRecorder;
import app.registry.event.account.LoginActionHandler;

/**
 * 账号，用户信息相关插件
 */
public class AccountPlugin extends Plugin {
    /**
     * Static, so the constructor and configProxy write the same handler for all instances; each
     * delegating case checks it for null before use.
     */
    public static LoginActionHandler mAccountPluginProxy = null;

    public static String TAG = StringDecryptor.decrypt("");

    /**
     * When set, exec logs the action name and its args on entry.
     */
    public static boolean DEBUG = false;

    public AccountPlugin(Context context, PluginContext webContext) {
        super(context, webContext);
        // Only the first instance creates a default handler; a handler set earlier through
        // configProxy is kept.
        if (mAccountPluginProxy == null) {
            mAccountPluginProxy = new LoginActionHandler(context);
        }
    }

    /**
     * Builds a four-field JSON string from the cached record; returns null when there is no record
     * or a put fails, and exec then replies NO_RESULT.
     */
    private String buildAccountJson(TaskRecord taskRecord) {
        if (taskRecord == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), taskRecord.userId);
            jsonObject.put(StringDecryptor.decrypt(""), taskRecord.nickname);
            jsonObject.put(StringDecryptor.decrypt(""), taskRecord.token);
            jsonObject.put(StringDecryptor.decrypt(""), taskRecord.avatar);
            return jsonObject.toString();
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * A null argument is ignored, so this cannot clear the handler once one is set.
     */
    public static synchronized void configProxy(LoginActionHandler accountProxy) {
        if (accountProxy != null) {
            mAccountPluginProxy = accountProxy;
        }
    }

    @Override
    public String exec(String action, JSONObject args, CallbackContext callbackContext) {
        if (DEBUG) {
            Log.i(TAG, StringDecryptor.decrypt("") + action + StringDecryptor.decrypt("") + args.toString());
        }
        // Resolve the action name to a case index: hash first, then exact match
        int actionIndex = -1;
        switch (action.hashCode()) {
            case -1031001564:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 7;
                }
                break;
            case -903145504:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 3;
                }
                break;
            case -319430103:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 4;
                }
                break;
            case -140458505:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 6;
                }
                break;
            case 90449831:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 1;
                }
                break;
            case 103149417:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 0;
                }
                break;
            case 1540819057:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 5;
                }
                break;
            case 2064555103:
                if (action.equals(StringDecryptor.decrypt(""))) {
                    actionIndex = 2;
                }
                break;
            default:
                break;
        }
        // An action matching no case leaves the index at -1 and falls to default, so the caller
        // gets null and no callback.
        switch (actionIndex) {
            case 0:
                // Only login passes callbackContext to the handler; logout, bind, sync and update
                // get just args and send no reply from here.
                EventRecorder.getInstance().record(action, callbackContext);
                if (mAccountPluginProxy != null) {
                    mAccountPluginProxy.login(args, callbackContext);
                }
                break;
            case 1:
                if (mAccountPluginProxy != null) {
                    // The handler's return value goes straight back as exec's result; with no
                    // handler the case breaks and null is returned.
                    return mAccountPluginProxy.getUserInfo(args);
                }
                break;
            case 2:
                // Always replies OK; the login state only picks which of two strings is sent.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, StringDecryptor.decrypt(CacheManager.isLoggedIn(getContext()) ? "" : "")));
                break;
            case 3:
                EventRecorder.getInstance().record(action, callbackContext);
                if (mAccountPluginProxy != null) {
                    mAccountPluginProxy.logout(args);
                }
                break;
            case 4:
                EventRecorder.getInstance().record(action, callbackContext);
                if (mAccountPluginProxy != null) {
                    mAccountPluginProxy.bind(args);
                }
                break;
            case 7:
                EventRecorder.getInstance().record(action, callbackContext);
                if (mAccountPluginProxy != null) {
                    mAccountPluginProxy.sync(args);
                }
                break;
            case 6:
                String jsonData = buildAccountJson(CacheManager.load(getContext()));
                // isEmpty covers both the null from a missing record and an empty string.
                if (TextUtils.isEmpty(jsonData)) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.NO_RESULT));
                } else {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonData));
                }
                break;
            case 5:
                if (mAccountPluginProxy != null) {
                    mAccountPluginProxy.updateAccount(args);
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt("");
    }
}
