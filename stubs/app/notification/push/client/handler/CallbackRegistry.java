// Stand-in: the push SDK's holder of the app's callback.
package app.notification.push.client.handler;

import app.notification.ActionCallback;

public final class CallbackRegistry {

    public static ActionCallback handler;

    public static void setHandler(ActionCallback callback) {
        handler = callback;
    }
}
