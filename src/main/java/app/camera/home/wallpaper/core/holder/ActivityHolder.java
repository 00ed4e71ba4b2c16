package app.camera.home.wallpaper.core.holder;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import app.cache8.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a picture as wallpaper through WallpaperManager: mode 1 home screen, 2 lock screen, 3 both.
 */
public final class ActivityHolder {
    public static final Companion Companion = new Companion();
    public static final ActivityHolder INSTANCE = new ActivityHolder();

    /** Calls onDone once the wallpaper is set; a failed set leaves it uncalled. */
    public final void setWallpaper(Bitmap bitmap, int mode, Function0<Unit> onDone) {
        int which = mode == 1 ? WallpaperManager.FLAG_SYSTEM
                : mode == 2 ? WallpaperManager.FLAG_LOCK
                : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        try {
            WallpaperManager.getInstance(AppContext.getContext()).setBitmap(bitmap, null, true, which);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        onDone.invoke();
    }

    public static final class Companion {
        public final ActivityHolder getInstance() {
            return INSTANCE;
        }
    }
}
