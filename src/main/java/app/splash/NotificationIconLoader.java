package app.splash;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import app.core2.ImageLoader;
import app.core2.Predicate2;
import app.pkginfo.AppVersionInfo;
import app.update.notification.NotificationHelper;

// Loads a version's icon and shows the update notification with it.
public class NotificationIconLoader implements Predicate2<AppVersionInfo> {

    // What one update notification shows.
    public static class NotificationState {
        public AppVersionInfo info;
        public String source;
        public long id;
        public Bitmap icon;
        public Bitmap bigPicture;
        public PendingIntent contentIntent;
        public PendingIntent deleteIntent;
    }

    public final Context context;
    public final String source;

    public NotificationIconLoader(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public boolean report(final AppVersionInfo info) {
        Analytics.getInstance().getConfig().getImageLoader().load(context, info.iconUrl, new ImageLoader.ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                show(info, bitmap);
            }

            @Override
            public void onFailure(String message) {
                show(info, null);
            }
        });
        return true;
    }

    public void show(AppVersionInfo info, Bitmap icon) {
        NotificationState state = new NotificationState();
        state.info = info;
        state.source = source;
        state.id = System.currentTimeMillis();
        state.icon = icon;
        NotificationHelper.show(context, state);
    }

    @Override
    public boolean call(AppVersionInfo info) {
        return report(info);
    }
}
