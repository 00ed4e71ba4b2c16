package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

import org.json.JSONObject;

/**
 * The goods side of IAPPlugin: the goods list and buying; the other actions answer "not supported"
 * unless an implementation handles them.
 */
public interface GoodsApi extends IAPCommonApi {

    void godsList(JSONObject params, IAPCallback callback);

    void buyGoods(int payChannel, String goodsId, IAPCallback callback);

    default void freeTrial(JSONObject params, IAPCallback callback) {
        callback.onResult(IAPResult.notSupport("freeTrial"));
    }

    default void vipStatus(JSONObject params, IAPCallback callback) {
        callback.onResult(IAPResult.notSupport("vipStatus"));
    }

    default void customActions(String action, JSONObject args, IAPCallback callback) {
        callback.onResult(IAPResult.notSupport(action));
    }
}
