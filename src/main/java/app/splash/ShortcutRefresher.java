package app.splash;

import android.content.Context;

import app.core2.ImageLoader;
import app.pkginfo.AppVersionInfo;

public final class ShortcutRefresher {

    // Preloads a version's images into the config's image loader, with no callback.
    public static class EmptyLoader {
        public final Context context;

        public EmptyLoader(Context context) {
            this.context = context;
        }

        public void load(AppVersionInfo info) {
            ImageLoader loader = Analytics.getInstance().getConfig().getImageLoader();
            loader.load(context, info.iconUrl);
            loader.load(context, info.bannerUrl);
            loader.load(context, info.screenshotUrl);
        }
    }
}
