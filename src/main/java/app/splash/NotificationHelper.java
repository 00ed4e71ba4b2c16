package app.splash;

import android.app.NotificationManager;
import android.content.Context;

import app.cache8.AppContext;

// Takes the update notification down.
public final class NotificationHelper {

    // The id app.update.notification.NotificationHelper shows it under.
    public static final int NOTIFICATION_ID = 1110;

    public static void cancel() {
        NotificationManager manager = (NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
