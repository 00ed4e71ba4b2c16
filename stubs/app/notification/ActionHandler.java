// Stand-in: the push SDK's handler of a received message: a tap on it goes to the app's callback.
package app.notification;

import app.notification.push.client.handler.CallbackRegistry;

public class ActionHandler {

    public void onMessageClicked(String title, String data, boolean internal, String ext) {
        if (CallbackRegistry.handler != null) {
            CallbackRegistry.handler.onAction(title, data, internal, ext);
        }
    }
}
