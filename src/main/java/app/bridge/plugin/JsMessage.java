/*
 * Renders a native event as the JS statement
 * JS_BRIDGE.onMessageFromNative({"action":...,"args":...}); for a QueueConsumer to run.
 */
package app.bridge.plugin;

import org.json.JSONObject;

/**
 * 这是一个用来输出js代码的工具类了
 * action
 * args
 */
public class JsMessage {

   public String action;
   public String args;

   public JsMessage(String action, String args) {
       this.action = action;
       this.args = args;
   }

    public String getAction() {
        return action;
    }

    public void appendTo(StringBuilder builder) {
        if (null == action) {
            return;
        }
        // args is quoted as a JS string rather than embedded as JSON, so the page must parse it; a
        // null args becomes the string "null".
        builder.append("JS_BRIDGE").append(".").
                append("onMessageFromNative(")
                .append("{\"action\"").append(":")
                .append(JSONObject.quote(action)).append(",")
                .append("\"args\"").append(":")
                .append(JSONObject.quote(String.valueOf(args))).append("}").append(");");
    }
}
