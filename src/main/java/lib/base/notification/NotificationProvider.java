package lib.base.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

// Builds the ongoing notification that keeps the application's process alive.
public final class NotificationProvider {
    private static final NotificationProvider INSTANCE = new NotificationProvider();
    private static final String CHANNEL_ID = "keep_alive";

    public static NotificationProvider getInstance() {
        return INSTANCE;
    }

    public Notification createNotification(Application application) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = application.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(application, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(application);
        }
        return builder.setSmallIcon(application.getApplicationInfo().icon).setOngoing(true).build();
    }
}
