/*
 * Sets the device wallpaper from a Bitmap through the WallpaperManager of the application context.
 * setWallpaper turns any Exception into a false result. setWallpaperCompat instead rethrows
 * failures unchecked, and on API 24 and later it passes a target flag.
 */
package app.wallpaper.main.core.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class CopyDialog {
    public static final CopyDialog INSTANCE = new CopyDialog();

    public final boolean setWallpaper(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(bitmap, StringDecryptor.decrypt(""));
        // The application context keeps the manager from holding on to a shorter-lived context.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        try {
            // setBitmap can throw IOException or SecurityException; both are caught below and
            // reported as false.
            wallpaperManager.setBitmap(bitmap);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public final boolean setWallpaperCompat(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(bitmap, StringDecryptor.decrypt(""));
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());

            if (Build.VERSION.SDK_INT >= 24) {
                // 2 is WallpaperManager.FLAG_LOCK
                wallpaperManager.setBitmap(bitmap, null, true, 2);
                return true;
            }
            // Below API 24 there is no target parameter, so this sets the plain system wallpaper.
            wallpaperManager.setBitmap(bitmap);
            return true;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw never runs; it only lets the catch block
            // end without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // with its own type.
        throw (T) thrown;
    }
}
