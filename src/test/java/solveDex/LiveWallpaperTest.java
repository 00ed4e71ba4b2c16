package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import org.greenrobot.eventbus.EventBus;

import app.core.event.WallpaperConfigChangeEvent;

// Job 14: the live wallpaper: the picture handed to applyLiveWallpaper is what the system's preview engine draws,
// and the installed slideshow engine shows it, then the next picture set while it runs.
// Robolectric 4.18.1's own ShadowWallpaperManager names an SDK 36 class and fails to load on SDK 35, so an empty
// shadow stands in its place; the wallpaper window's surface is played by a 60x100 screen the test can read.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LiveWallpaperTest.PlainWallpaperManager.class, LiveWallpaperTest.ScreenSurface.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    @Implements(WallpaperManager.class)
    public static class PlainWallpaperManager {
    }

    @Implements(Surface.class)
    public static class ScreenSurface extends ShadowSurface {
        static Bitmap screen;
        static int posted;

        @Override
        @Implementation
        protected boolean isValid() {
            return true;
        }

        @Override
        @Implementation
        protected Canvas lockCanvas(Rect dirty) {
            return new Canvas(screen);
        }

        @Override
        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            posted++;
        }
    }

    @Before
    public void setUp() {
        ScreenSurface.screen = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
        ScreenSurface.posted = 0;
    }

    private IWallpaperEngine engine;

    // Binds the service and attaches an engine as the system does (the chooser's preview, or the installed wallpaper).
    private void attach(boolean preview) throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        IBinder binder = service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE));
        IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IWallpaperConnection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("attachEngine")) engine = (IWallpaperEngine) args[0];
                    return method.getName().equals("asBinder") ? new Binder() : null;
                });
        IWallpaperService.Stub.asInterface(binder).attach(connection, new Binder(),
                WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 60, 100, new Rect(), 0,
                WallpaperManager.FLAG_SYSTEM, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The screen is turned off and on again: the system calls the engine's onVisibilityChanged, which draws anew.
    private void redraw() {
        LiveWallpaperService.WallpaperEngine wallpaperEngine = ReflectionHelpers.getField(engine, "mEngine");
        wallpaperEngine.onVisibilityChanged(false);
        wallpaperEngine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void previewEngineDrawsTheChosenPicture() throws Exception {
        LiveWallpaperService.Companion.applyLiveWallpaper(RuntimeEnvironment.getApplication(), picture(Color.RED));
        attach(true);

        assertTrue(ScreenSurface.posted > 0);
        assertEquals(Color.RED, ScreenSurface.screen.getPixel(30, 50));
    }

    @Test
    public void slideshowShowsTheSetPictureThenTheNextOne() throws Exception {
        LiveWallpaperService.Companion.applyLiveWallpaper(RuntimeEnvironment.getApplication(), picture(Color.RED));
        attach(false);
        redraw();
        assertEquals(Color.RED, ScreenSurface.screen.getPixel(30, 50));

        // The system destroys the wallpaper's surface and creates it again; the engine still takes the next picture.
        LiveWallpaperService.WallpaperEngine wallpaperEngine = ReflectionHelpers.getField(engine, "mEngine");
        wallpaperEngine.onSurfaceDestroyed(wallpaperEngine.getSurfaceHolder());
        wallpaperEngine.onSurfaceCreated(wallpaperEngine.getSurfaceHolder());

        // What AdHolder posts when a picture is set while this live wallpaper runs.
        EventBus.getDefault().post(new WallpaperConfigChangeEvent(picture(Color.BLUE), false, false));
        redraw();
        assertEquals(Color.BLUE, ScreenSurface.screen.getPixel(30, 50));
    }
}
