// Stand-in: the push SDK's client (no push service is served). start() registers the device with the
// configured push server; a delivered message goes to the handler as if its notification was tapped.
package app.notification;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.cache8.AppContext;

public final class NotificationHub {

    public static int appId;
    public static int channel;
    public static int mode;
    public static String serverUrl;
    public static ActionHandler handler;

    public static void configure(int id, int channelId, int pushMode, String url) {
        appId = id;
        channel = channelId;
        mode = pushMode;
        serverUrl = url;
    }

    public static void start(ActionHandler actionHandler) {
        handler = actionHandler;
        new Thread(NotificationHub::register).start();
    }

    public static void register() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + "push/register").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(("appId=" + appId + "&pkg=" + AppContext.getContext().getPackageName()).getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception ignored) {
        }
    }

    public static void deliver(String title, String data, boolean internal, String ext) {
        if (handler != null) {
            handler.onMessageClicked(title, data, internal, ext);
        }
    }
}
