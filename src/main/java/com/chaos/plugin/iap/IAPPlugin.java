/*
 * Routes in-app purchase calls from the web bridge to the payment and goods handlers that the host
 * app registers. exec matches the action string against the ApiAction names and calls one private
 * handler. Each handler fetches its api from the shared IAPPluginConfig instance and stops early
 * through checkApiUnavailable. Otherwise it delegates and passes the IAPResult back through
 * callback. Handlers return null and answer later via CallbackContext, so registerApi must run
 * before actions arrive or they are answered with notSupport.
 */
package com.chaos.plugin.iap;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.api.WechatApi;
import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;

import org.json.JSONObject;

import app.bridge.plugin.CallbackContext;
import app.bridge.plugin.Plugin;
import app.bridge.plugin.PluginResult;
import app.web.jsbridge.session.BridgeSession.PluginContext;

@Keep
public class IAPPlugin extends Plugin {

    public static final String TAG = "IAPChaosPlugin";

    public IAPPlugin(Context context, PluginContext pluginContext) {
        super(context, pluginContext);
    }

    /**
     * Constant names are compared exactly with the incoming action string in exec, so renaming a
     * constant, godsList included, changes the action name that bridge callers must send.
     */
    public enum ApiAction {
        buyGoods, godsList,
        payWithWechat, payWithAlipay,
        freeTrial, vipStatus,
        customMethod
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Calls all three setters unconditionally, so each argument, null included, is handed to its
     * setter.
     */
    public static void registerApi(AlipayApi api,
                                   WechatApi wechatApi,
                                   GoodsApi goodsApi) {
        IAPPluginConfig.getInstance().setAlipayApi(api);
        IAPPluginConfig.getInstance().setWechatApi(wechatApi);
        IAPPluginConfig.getInstance().setGoodsApi(goodsApi);
    }

    /**
     * The type checks run in order Alipay, Wechat, then Goods, so an object implementing several
     * of these is stored only under the first match; null or any other type is only logged.
     */
    public static void registerApi(IAPCommonApi api) {
        if (api instanceof AlipayApi) {
            IAPPluginConfig.getInstance().setAlipayApi((AlipayApi) api);
        } else if (api instanceof WechatApi) {
            IAPPluginConfig.getInstance().setWechatApi((WechatApi) api);
        } else if (api instanceof GoodsApi) {
            IAPPluginConfig.getInstance().setGoodsApi((GoodsApi) api);
        } else {
            Log.e(TAG, "registerApi: unknown api");
        }
    }

    /**
     * Missing keys fall back to the optString and optInt defaults, an empty string and 0, which go
     * to the goods api unchecked; null is returned because the real answer arrives later through
     * callback.
     */
    private String buyGoods(JSONObject params, CallbackContext callbackContext) {
        String goodId = params.optString("goods_id");
        int payChannel = params.optInt("pay_channel");

        GoodsApi instance = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        instance.buyGoods(payChannel, goodId, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });
        return null;
    }

    /**
     * Checks run in order: null, then isInstalled, then isSupport. The first failure sends exactly
     * one error result and returns true, so callers must return at once or the request is answered
     * twice. For example, an api whose isInstalled is false yields notInstall, and isSupport is
     * never called.
     */
    private boolean checkApiUnavailable(IAPCommonApi instance, CallbackContext callbackContext) {
        if (instance == null) {
            Log.e(TAG, "IAPPlugin is not registered!");
            callback(IAPResult.notSupport("IAPPlugin is not registered!"), callbackContext);
            return true;
        }
        if (!instance.isInstalled()) {
            Log.v(TAG, "IAP not support! App not install! ");
            callback(IAPResult.notInstall("App not install!"), callbackContext);
            return true;
        }
        if (!instance.isSupport()) {
            Log.v(TAG, "IAP not support!");
            callback(IAPResult.notSupport("IAP not support! response by implement code"),
                    callbackContext);
            return true;
        }
        return false;
    }

    private String godsList(JSONObject params, CallbackContext callbackContext) {
        GoodsApi instance = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        // The whole params object is forwarded unchanged, so the goods api defines which keys it
        // reads.
        instance.godsList(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });

        return null;
    }

    private String payWithWechat(JSONObject params, CallbackContext callbackContext) {
        WechatApi instance = IAPPluginConfig.getInstance().getWechatApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        instance.pay(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });
        return null;
    }

    private String payWithAlipay(JSONObject params, CallbackContext callbackContext) {
        AlipayApi instance = IAPPluginConfig.getInstance().getAlipayApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        // Only the pay_id string reaches the Alipay api, while the Wechat path passes the whole
        // params object.
        instance.pay(params.optString("pay_id"), new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });

        return null;
    }

    private String freeTrial(JSONObject params, CallbackContext callbackContext) {
        GoodsApi instance = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        instance.freeTrial(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });
        return null;
    }

    private String vipStatus(JSONObject params, CallbackContext callbackContext) {
        GoodsApi instance = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        instance.vipStatus(params, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });

        return null;
    }

    private String customMethod(JSONObject params, CallbackContext callbackContext) {
        GoodsApi instance = IAPPluginConfig.getInstance().getGoodsApi();
        if (checkApiUnavailable(instance, callbackContext)) return null;

        // args is null when the key is absent or not a JSON object; action falls back to
        // optString's default, and both go to customActions unchecked.
        JSONObject args = params.optJSONObject("args");
        instance.customActions(params.optString("action"), args, new IAPCommonApi.IAPCallback() {
            @Override
            public void onResult(IAPResult result) {
                callback(result, callbackContext);
            }
        });

        return null;
    }

    /**
     * Only SUCCESS maps to OK. Every other status, such as notInstall or notSupport, is sent as
     * ERROR with the same JSON body. That JSON is also returned to the caller.
     */
    public String callback(IAPResult result, CallbackContext callbackContext) {
        String jsonString = result.toJsonString();
        if (result.getStatus() == IAPResultStatus.SUCCESS) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, jsonString));
        } else {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, jsonString));
        }
        return jsonString;
    }

    @Override
    public String exec(String action, JSONObject params, CallbackContext callbackContext) {
        if (ApiAction.buyGoods.toString().equals(action)) {
            return buyGoods(params, callbackContext);
        } else if (ApiAction.godsList.toString().equals(action)) {
            return godsList(params, callbackContext);
        } else if (ApiAction.payWithWechat.toString().equals(action)) {
            return payWithWechat(params, callbackContext);
        } else if (ApiAction.payWithAlipay.toString().equals(action)) {
            return payWithAlipay(params, callbackContext);
        } else if (ApiAction.freeTrial.toString().equals(action)) {
            return freeTrial(params, callbackContext);
        } else if (ApiAction.vipStatus.toString().equals(action)) {
            return vipStatus(params, callbackContext);
        } else if (ApiAction.customMethod.toString().equals(action)) {
            return customMethod(params, callbackContext);
        } else {
            return IAPResult.fail("no such action").toJsonString();
        }

    }
}
