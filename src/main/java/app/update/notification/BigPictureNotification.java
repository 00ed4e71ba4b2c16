/*
 * Builds an update notification with two custom layouts: a collapsed one with title, content and
 * icon, and an expanded one that repeats them and adds a large picture. Icon loading is inherited,
 * so a bitmap given at construction wins over one looked up from the info's icon URI. The
 * collapsed view serves as both content and heads-up view, and on Android O and later the
 * notification is tied to the "nox" channel that NotificationHelper.show creates first.
 */
package app.update.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import sdk.core.AccountRouter;
import sdk.core.ConfigRegistrarFive;
import app.cache8.AppContext;
import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;

@SuppressLint("LongLogTag")
public class BigPictureNotification extends PlainNotification {
    /**
     * Shown only in the expanded layout; when null, the large image view keeps whatever the layout
     * defines.
     */
    public final Bitmap largeBitmap;

    public BigPictureNotification(long id, Bitmap value, Bitmap largeBitmap) {
        super(id, value);
        this.largeBitmap = largeBitmap;
    }

    @Override
    public Notification build(Context context, AppVersionInfo info) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                ConfigRegistrarFive.nox_notification);
        RemoteViews bigRemoteViews = new RemoteViews(context.getPackageName(),
                ConfigRegistrarFive.nox_notification_big_picture);

        remoteViews.setTextViewText(AccountRouter.app_update_notification_title, info.title());
        remoteViews.setTextViewText(AccountRouter.app_update_notification_content, info.content);
        bigRemoteViews.setTextViewText(AccountRouter.app_update_notification_title, info.title());
        bigRemoteViews.setTextViewText(AccountRouter.app_update_notification_content, info.content);

        // Loaded once and set on both views so the collapsed and expanded states show the same
        // icon; when null, both keep the layout's default.
        final Bitmap value = loadBitmap(context, info.iconUrl);
        if (value != null) {
            remoteViews.setImageViewBitmap(AccountRouter.app_update_notification_icon, value);
            bigRemoteViews.setImageViewBitmap(AccountRouter.app_update_notification_icon, value);
        }

        if (largeBitmap != null) {
            bigRemoteViews.setImageViewBitmap(AccountRouter.app_update_notification_large_image, largeBitmap);
        }

        final Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(context, "nox")
                    .setAutoCancel(true)
                    .setCustomHeadsUpContentView(remoteViews)
                    .setContent(remoteViews)
                    .setSmallIcon(smallIcon())
                    .setCustomBigContentView(bigRemoteViews)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setCustomHeadsUpContentView(remoteViews)
                    .setContent(remoteViews)
                    .setSmallIcon(smallIcon())
                    .setCustomBigContentView(bigRemoteViews)
                    .build();
        }

        // Also writes the expanded view straight onto the notification field, after the builder
        // has already been given it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.bigContentView = bigRemoteViews;
        }
        return notification;
    }

    private static int smallIcon() {
        int icon = Analytics.getInstance().getConfig().getIcon();
        // A configured icon of 0 counts as unset and falls back to the app default, since a
        // notification needs a small icon.
        return icon != 0 ? icon : AppContext.getDefaultIcon();
    }
}
