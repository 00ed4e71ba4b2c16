/*
 * Turns a plugin result into one JS call to JS_BRIDGE.callbackFromNative with the callback id, a
 * success flag, the status code, the message as an array and the keep flag.
 */
package app.bridge.plugin;

import org.json.JSONObject;

/**
 * 这是一个用来输出js代码的工具类
 * result  就是{@link PluginResult} plugin返回的数据
 * callbackId
 */
public class PendingCallback {

    public PluginResult result;
    public String callbackId;

    public PendingCallback(PluginResult result, String callbackId) {
        this.result = result;
        this.callbackId = callbackId;
    }

    public void appendTo(StringBuilder builder) {
        if (null == result) {
            return;
        }
        int status = result.getStatusCode();
        // Success is true for OK and NO_RESULT. For PluginResult(OK, "a", "b") with id cb1 this
        // writes JS_BRIDGE.callbackFromNative("cb1",true,1,["a","b"],false);
        boolean success = status == PluginResult.Status.OK.ordinal()
                || status == PluginResult.Status.NO_RESULT.ordinal();

        builder.append("JS_BRIDGE.")
                .append("callbackFromNative").append("(")
                .append(JSONObject.quote(String.valueOf(callbackId))).append(",")
                .append(success).append(",")
                .append(status).append(",")
                .append("[").append(result.getMessage()).append("],")
                .append(result.isKeepCallback()).append(");");
    }
}
