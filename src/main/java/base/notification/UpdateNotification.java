package base.notification;

import android.content.Context;

import app.pkginfo.AppVersionInfo;
import app.splash.NotificationIconLoader;

// Reminds of a pending update with the update notification.
public final class UpdateNotification {

    public static void show(Context context, AppVersionInfo info) {
        new NotificationIconLoader(context, "pending").report(info);
    }
}
