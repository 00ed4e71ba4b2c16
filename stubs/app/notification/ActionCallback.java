// Stand-in: the push SDK's callback: the notification look, and the target a tapped message opens.
package app.notification;

import app.notification.model.Payload;

public abstract class ActionCallback {

    public abstract Payload buildChannel(int type);

    // internal: the data is an in-app link, else a web address.
    public abstract void onAction(String title, String data, boolean internal, String ext);
}
