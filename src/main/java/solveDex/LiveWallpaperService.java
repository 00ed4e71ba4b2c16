/*
 * A live wallpaper service in which each engine hands its lifecycle callbacks to a BaseEngine
 * delegate picked when the engine is created. Companion.applyLiveWallpaper stores a bitmap in the
 * static previewBitmap field and then opens the system live-wallpaper chooser for this service.
 * When a preview engine is created, onCreate reads that field and shows the bitmap through Photo,
 * or uses LanroTraEngine when it is null. A non-preview engine always runs
 * SlideshowWallpaperEngine. onCreate must run before the surface and visibility callbacks, because
 * they forward to the delegate it sets.
 */
package solveDex;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.core.event.Events;
import app.lanrotra.wallpaper.LanroTraEngine;
import app.lanrotra.wallpaper.SlideshowWallpaperEngine;
import app.lanrotra.wallpaper.Photo;
import app.lanrotra.wallpaper.base.BaseEngine;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class LiveWallpaperService extends WallpaperService {
    /**
     * The single Companion instance, through which the static previewBitmap is read and written.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every engine in the process and kept until the next applyLiveWallpaper call, which
     * may set it to null; null means the preview has no photo to show.
     */
    public static Bitmap previewBitmap;

    public static final void storePreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
    }

    public static final Bitmap loadPreviewBitmap() {
        return previewBitmap;
    }

    @Override
    public Engine onCreateEngine() {
        // Each call returns a separate engine with its own delegate, so a preview engine and the
        // installed engine share only previewBitmap.
        return new WallpaperEngine();
    }

    /**
     * 动态壁纸引擎
     */
    public final class WallpaperEngine extends Engine {

        /**
         * Stays null until onCreate assigns it; each forwarding method throws an
         * uninitialized-property exception if it is reached while this is still null.
         */
        public BaseEngine engine;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Preview engines show either the stored bitmap or the default LanroTraEngine. The
            // installed wallpaper always runs the slideshow and registers an ad listener on each
            // creation.
            if (isPreview()) {
                if (Companion.getPreviewBitmap() != null) {
                    // The static field is read a second time here, and checkNotNull throws if it
                    // has become null since the check above.
                    Bitmap bitmap = Companion.getPreviewBitmap();
                    Intrinsics.checkNotNull(bitmap);
                    this.engine = new Photo(surfaceHolder, bitmap);
                } else {
                    this.engine = new LanroTraEngine(surfaceHolder);
                }
                setTouchEventsEnabled(true);
            }
            else{
                this.engine = new SlideshowWallpaperEngine(surfaceHolder);
                EventBus.getDefault().post(new Events());
                setTouchEventsEnabled(true);
            }

            // The delegate's onCreate runs only after the superclass onCreate has finished and the
            // delegate has been chosen.
            BaseEngine sIWallpaper = this.engine;
            if (sIWallpaper != null) {
                sIWallpaper.onCreate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sIWallpaper");
                throw null;
            }

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The catch also takes the uninitialized-property exception, so onDestroy never
            // throws; any failure is only printed.
            try {
                Object sIWallpaper = this.engine;
                if (sIWallpaper != null) {
                    ((BaseEngine) sIWallpaper).onDestroy();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sIWallpaper");
                    throw null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            // Forwards the same holder after the superclass has handled it; the other surface and
            // visibility callbacks below follow the same pattern.
            super.onSurfaceCreated(surfaceHolder);
            Object sIWallpaper = this.engine;
            if (sIWallpaper != null) {
                ((BaseEngine) sIWallpaper).onSurfaceCreated(surfaceHolder);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sIWallpaper");
                throw null;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            Object sIWallpaper = this.engine;
            if (sIWallpaper != null) {
                ((BaseEngine) sIWallpaper).onSurfaceDestroyed(surfaceHolder);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sIWallpaper");
                throw null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            super.onVisibilityChanged(isVisible);
            Object sIWallpaper = this.engine;
            if (sIWallpaper != null) {
                ((BaseEngine) sIWallpaper).onVisibilityChanged(isVisible);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sIWallpaper");
                throw null;
            }
        }
    }

    public static final class Companion {
        // Bit 2 of the mask marks the bitmap argument as omitted, in which case null is used.
        public static void applyLiveWallpaper$default(Companion companion, Context context, Bitmap bitmap,
                int mask, Object marker) {
            // Example: mask 2 gives (2 & 2) != 0, so null is passed and the preview falls back to
            // LanroTraEngine; mask 0 passes the given bitmap through.
            companion.applyLiveWallpaper(context, (mask & 2) != 0 ? null : bitmap);
        }

        /**
         * The bitmap is stored before the chooser starts so that the preview engine the system
         * creates can pick it up. Null makes the preview fall back to LanroTraEngine.
         */
        public final void applyLiveWallpaper(Context context, Bitmap bitmap) {
            setPreviewBitmap(bitmap);


            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(context, LiveWallpaperService.class)
            );

            // Nothing starts when no activity resolves the intent, and exceptions are swallowed,
            // so the caller gets no sign of failure while the stored bitmap stays set.
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(intent);
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Delegates to the static accessor so that engine code and callers read the same field.
         */
        public final Bitmap getPreviewBitmap() {
            return LiveWallpaperService.loadPreviewBitmap();
        }

        public final void setPreviewBitmap(Bitmap bitmap) {
            LiveWallpaperService.storePreviewBitmap(bitmap);
        }
        public Companion() {
        }

        /**
         * The marker argument is ignored and only the no-argument constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
