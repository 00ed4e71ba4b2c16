/*
 * Builds a single-layout update notification from an info's title, content and icon, and serves as
 * the base that BigPictureNotification extends. The icon image comes from loadBitmap, which
 * prefers the bitmap given at construction; the small icon comes from the config, with a default
 * as fallback. On Android O and later the notification uses the "nox" channel.
 */
package app.update.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.util4.AppInfo;
import sdk.core.AccountRouter;
import sdk.core.ConfigRegistrarFive;
import app.core2.NotificationBuilder;
import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;
import app.cache8.AppContext;

@SuppressLint("LongLogTag")
public class PlainNotification implements NotificationBuilder {
    /**
     * The -2 default is replaced by the constructor; getId reports this value to the show event.
     */
    public long id = -2L;
    public final Bitmap bitmap;

    public PlainNotification(long id, Bitmap value) {
        this.id = id;
        bitmap = value;
    }

    @Override
    public Notification build(Context context, AppVersionInfo info) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                ConfigRegistrarFive.nox_notification);
        remoteViews.setTextViewText(AccountRouter.app_update_notification_title, info.title());
        remoteViews.setTextViewText(AccountRouter.app_update_notification_content, info.content);

        Bitmap value = loadBitmap(context, info.iconUrl);
        if (value != null) {
            remoteViews.setImageViewBitmap(AccountRouter.app_update_notification_icon, value);
        }

        // A value of 0 means no icon is configured, so the app default is used; this is the same
        // rule as in BigPictureNotification.smallIcon.
        int icon = Analytics.getInstance().getConfig().getIcon();
        if (icon == 0) {
            icon = AppContext.getDefaultIcon();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(context, "nox")
                    .setAutoCancel(true)
                    .setContent(remoteViews)
                    .setSmallIcon(icon)
                    .build();
        } else {
            return new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setContent(remoteViews)
                    .setSmallIcon(icon)
                    .build();
        }
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Returns the constructor bitmap when present, without looking at uri. Otherwise it returns
     * the app icon found for uri, but only if that is a BitmapDrawable, and null in any other
     * case, in which callers leave the layout's icon unchanged.
     */
    public Bitmap loadBitmap(Context context, String uri) {
        if (this.bitmap != null) {
            return this.bitmap;
        }

        Drawable drawable = AppInfo.getIcon(context, uri);
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }
}
