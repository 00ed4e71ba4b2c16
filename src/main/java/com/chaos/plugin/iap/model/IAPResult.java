package com.chaos.plugin.iap.model;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;

/**
 * One answer of an IAP action; toJsonString is what the page receives: {status, msg, data}.
 */
public class IAPResult {

    public final IAPResultStatus status;
    public final String msg;
    public final Map<String, Object> data;

    public IAPResult(IAPResultStatus status, String msg, Map<String, Object> data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public static IAPResult success() {
        return new IAPResult(IAPResultStatus.SUCCESS, "", null);
    }

    public static IAPResult success(Map<String, Object> data) {
        return new IAPResult(IAPResultStatus.SUCCESS, "", data);
    }

    public static IAPResult fail(String msg) {
        return new IAPResult(IAPResultStatus.FAIL, msg, null);
    }

    public static IAPResult notInstall(String msg) {
        return new IAPResult(IAPResultStatus.NOT_INSTALL, msg, null);
    }

    public static IAPResult notSupport(String msg) {
        return new IAPResult(IAPResultStatus.NOT_SUPPORT, msg, null);
    }

    public IAPResultStatus getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status.ordinal());
            json.put("msg", msg);
            if (data != null) {
                json.put("data", new JSONObject(new Gson().toJson(data)));
            }
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
