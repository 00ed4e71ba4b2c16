package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.model.Wallpaper;
import app.toast.util.ClickThrottle;

import app.init.AppStarter;
import replacement.server.ReplacementServer;

// Job 13: set a picture as wallpaper on the home screen, then on the lock screen, from the set screen.
// Robolectric 4.18.1's own ShadowWallpaperManager names an SDK 36 class and fails to load on SDK 35, so
// this test records WallpaperManager.setBitmap itself.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperSetTest.RecordingWallpaperManager.class)
public class WallpaperSetTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        static Bitmap system;
        static Bitmap lock;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) system = bitmap;
            if ((which & WallpaperManager.FLAG_LOCK) != 0) lock = bitmap;
            return 1;
        }
    }

    @Before
    public void setUp() {
        RecordingWallpaperManager.system = null;
        RecordingWallpaperManager.lock = null;
        // A new process: no tap yet for the click throttle.
        ClickThrottle.lastClickTime = 0;
    }

    private WallpaperSetActivity open(Uri photo) {
        // As WallpaperSetActivity.companion.start(context, uri, null) builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class);
        intent.putExtra("Photo", photo);
        intent.putExtra("netPhoto", (String) null);
        ActivityController<WallpaperSetActivity> c = Robolectric.buildActivity(WallpaperSetActivity.class, intent);
        return c.setup().get();
    }

    @Test
    public void setsHomeThenLockScreenWallpaper() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperSetActivity home = open(Uri.fromFile(file));
        assertEquals(View.VISIBLE, home.binding.llMain.getVisibility());
        home.binding.tvHomeScreen.performClick();
        assertEquals(40, RecordingWallpaperManager.system.getWidth());
        assertEquals(60, RecordingWallpaperManager.system.getHeight());
        assertNull(RecordingWallpaperManager.lock);
        assertEquals(true, home.isFinishing());

        ClickThrottle.lastClickTime = 0;
        WallpaperSetActivity lock = open(Uri.fromFile(file));
        lock.binding.tvLockScreen.performClick();
        assertEquals(40, RecordingWallpaperManager.lock.getWidth());
        assertEquals(true, lock.isFinishing());

        // From the home's photo list (a picture's address): the buttons wait for the picture, which here never loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class);
        intent.putExtra("netPhoto", Uri.fromFile(new File(file.getParent(), "gone.png")).toString());
        WallpaperSetActivity missing = Robolectric.buildActivity(WallpaperSetActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, missing.binding.llMain.getVisibility());
    }

    // Job 13 from a wallpaper's preview page (a tag grid's pager): the set button offers home, lock screen or both,
    // and the lock screen choice sets the lock screen's wallpaper: the full picture, not its preview.
    @Test
    public void thePreviewsSetButtonSetsTheLockScreen() throws Exception {
        Fragment preview = openPreview();
        preview.requireView().findViewById(R.id.setButtonAlt).performClick();
        DialogFragment dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            dialog = (DialogFragment) preview.getParentFragmentManager().findFragmentByTag("wallpaperSetting");
        }
        TextView lock = dialog.requireView().findViewById(R.id.tv_set_lock_screen);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wallpaper_set_lock), lock.getText().toString());
        lock.performClick();
        AppStartTest.await(() -> RecordingWallpaperManager.lock != null);
        assertEquals(720, RecordingWallpaperManager.lock.getWidth());
        assertNull(RecordingWallpaperManager.system);
    }

    // The server's first wallpaper of the tag "Scenery" (720x1280) in its preview page, opened from the tag grid's pager.
    static Fragment openPreview() throws Exception {
        ReplacementServer.start();
        JSONObject json = VipBuyTest.get("v1/wallpaper/list?classifyId=1&num=1").getJSONObject("data")
                .getJSONArray("classifyList").getJSONObject(0).getJSONArray("wallpaperVos").getJSONObject(0);
        ArrayList<Wallpaper> items = new ArrayList<>();
        items.add(new Wallpaper(json, 1, "Scenery"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WorkPagerActivity.Launcher.start(host, 0L, 0, 11, "Scenery", items);
        WorkPagerActivity pager = Robolectric.buildActivity(WorkPagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return pager.getSupportFragmentManager().findFragmentByTag("f0");
    }
}
