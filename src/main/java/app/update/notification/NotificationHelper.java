/*
 * Decides whether an update notification may be shown and, if so, posts it. show checks the
 * config, makes sure the "nox" channel exists on Android O and later, takes a builder from config
 * or falls back to createBuilder, reports the show event, attaches the state's intents and posts
 * under an id from a shared rotating queue. cancelAll walks that same queue, so it clears every id
 * nextId can hand out.
 */
package app.update.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.LinkedList;

import sdk.core.AdRegistry;
import app.core2.NotificationBuilder;
import app.pkginfo.AppVersionInfo;
import app.splash.Analytics;
import app.splash.NotificationIconLoader;

import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;

public class NotificationHelper {
    /**
     * Picks the expanded-picture variant only when a large bitmap is present; otherwise it uses a
     * single-layout notification.
     */
    public static NotificationBuilder createBuilder(Context context, Bitmap bitmap, Bitmap largeBitmap, long id) {
        if (largeBitmap == null) {
            return new PlainNotification(id, bitmap);
        } else {
            return new BigPictureNotification(id, bitmap, largeBitmap);
        }
    }

    public static final int[] NOTIFICATION_IDS = {1110};
    /**
     * Rotating queue of posting ids, seeded from NOTIFICATION_IDS. With the one seed, each nextId
     * returns 1110, so every new notification replaces the last one.
     */
    public static final LinkedList<Integer> notificationIds = new LinkedList<>();

    static {
        for (int i : NOTIFICATION_IDS) {
            notificationIds.addLast(i);
        }
    }

    // Takes the next id and moves it to the end of the queue.
    public static int nextId() {
        if (notificationIds.isEmpty()) {
            throw new IllegalStateException("impossible");
        }

        // Polling and then calling addLast keeps the queue length fixed and cycles the ids in
        // order; for example, seeds a and b give a, b, a and so on.
        int result = notificationIds.poll();
        notificationIds.addLast(result);
        return result;
    }

    public static void cancelAll(Context context, AppVersionInfo info) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int notificationId : notificationIds) {
            notificationManager.cancel(notificationId);
        }
    }

    public static boolean show(Context context, NotificationIconLoader.NotificationState state) {
        if (!Analytics.getInstance().getConfig().isNotifyEnabled(context, state)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Created only when missing, because the builders use this channel id on O and later,
            // and a post to a channel that does not exist is not shown.
            if (manager != null && manager.getNotificationChannel("nox") == null) {
                NotificationChannel channel = new NotificationChannel("nox", "nox", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }

        NotificationBuilder builder = Analytics.getInstance().getConfig().getNotificationBuilder(state);
        if (builder == null) {
            builder = createBuilder(context, state.icon, state.bigPicture, state.id);
        }
        NeptuneSender.send(67305333, AnalyticsBundles.show(builder.getId(), state.source, "notify"), true);

        final Notification notification = builder.build(context, state.info);
        // Set after build, so these intents replace any that the builder set.
        notification.contentIntent = state.contentIntent;
        notification.deleteIntent = state.deleteIntent;
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final int id = nextId();
        // Removes any notification still showing under this id, so the new one is posted fresh
        // instead of updating the old one in place.
        notificationManager.cancel(id);
        notificationManager.notify(id, notification);

        final AdRegistry adRegistry = Analytics.getInstance().getConfig().getRegistry();
        if (adRegistry != null) {
            adRegistry.display();
        }

        return true;
    }
}
