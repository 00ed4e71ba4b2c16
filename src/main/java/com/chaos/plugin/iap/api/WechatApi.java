package com.chaos.plugin.iap.api;

import org.json.JSONObject;

public interface WechatApi extends IAPCommonApi {

    void pay(JSONObject params, IAPCallback callback);
}
