/*
 * Holds a plugin call's outcome as a status ordinal, a message already formatted as
 * comma-separated JSON strings, and a keep-callback flag that the constructor sets to false.
 */
package app.bridge.plugin;

import org.json.JSONObject;

/**
 * plugin返回的结果类
 * int: statusCode             代码 一般参考Status
 * String: message            处理结果的信息(json 格式)
 * boolean: keepCallback      是否保持callBack
 */
public class PluginResult {
    /**
     * Different statuses of the result of a plugin call
     */
    public enum Status {
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    public String message;
    public boolean keepCallback;
    public final int statusCode;

    public PluginResult(Status status,String... msg) {
        keepCallback = false;
        // The ordinal is the code JS receives, so reordering Status changes the codes: NO_RESULT
        // is 0 and OK is 1.
        this.statusCode = status.ordinal();
        final int size = msg.length;
        StringBuilder stringBuilder = new StringBuilder();
        if (null == msg || msg.length < 1) {
            this.message = "";
        } else {
            // Each part is JSON-quoted and joined with commas, ready for brackets: ("x", "y")
            // gives "x","y", and no parts give an empty message.
            for (int i = 0; i < size; i++) {
                stringBuilder.append(JSONObject.quote(msg[i]));
                if (i < size - 1) {
                    stringBuilder.append(",");
                }
            }
            this.message = stringBuilder.toString();
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isKeepCallback() {
        return keepCallback;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
