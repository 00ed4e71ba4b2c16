// Stand-in: the push SDK's client (no push service is served). start() registers the device with the
// configured push server; a delivered message is posted as a notification in the app's channel and look,
// and a tap on it goes to the handler.
package app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.cache8.AppContext;
import app.notification.model.Payload;
import app.notification.push.client.handler.CallbackRegistry;

public final class NotificationHub {

    public static int appId;
    public static int channel;
    public static int mode;
    public static String serverUrl;
    public static ActionHandler handler;
    public static int posted;

    public static final String ACTION_CLICK = "app.notification.CLICK";

    public static void configure(int id, int channelId, int pushMode, String url) {
        appId = id;
        channel = channelId;
        mode = pushMode;
        serverUrl = url;
    }

    public static void start(ActionHandler actionHandler) {
        handler = actionHandler;
        BroadcastReceiver clicks = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handler.onMessageClicked(intent.getStringExtra("title"), intent.getStringExtra("data"),
                        intent.getBooleanExtra("internal", false), intent.getStringExtra("ext"));
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            AppContext.getContext().registerReceiver(clicks, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContext.getContext().registerReceiver(clicks, new IntentFilter(ACTION_CLICK));
        }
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
        Context context = AppContext.getContext();
        Payload look = CallbackRegistry.handler.buildChannel(channel);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (look.channel != null) {
            manager.createNotificationChannel(look.channel);
        }
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName()).putExtra("title", title)
                .putExtra("data", data).putExtra("internal", internal).putExtra("ext", ext);
        int id = ++posted;
        manager.notify(id, new NotificationCompat.Builder(context, look.channelId == null ? "" : look.channelId)
                .setSmallIcon(look.smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), look.largeIcon))
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
