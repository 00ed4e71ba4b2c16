package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;

import app.toast.util.ClickThrottle;
import app.camerax.ViewIds;
import gallery.mediastore.query.Photo;
import gallery.mediastore.query.MediaStoreHost;

import app.init.AppStarter;

// Job 25: gallery - lists the pictures and videos MediaStore holds, by album, and opens one.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryBrowseTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new process: no tap yet for the click throttle.
        ClickThrottle.lastClickTime = 0;
    }

    private Uri put(Uri collection, String name, String mime, String path) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        Uri uri = app.getContentResolver().insert(collection, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    @Test
    public void listsAlbumsAndOpensAPhoto() throws Exception {
        MediaStoreHost.install();
        Uri photo = put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png", "image/png", "Pictures/Holiday");
        put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", "video/mp4", "Movies/Clips");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MediaAlbumFragment activity = Robolectric.buildActivity(MediaAlbumFragment.class).setup().get();
        ShadowLooper.idleMainLooper();

        PagerAdapter pages = activity.getBinding().pager.getAdapter();
        assertNotNull(pages);
        assertEquals(2, pages.getCount());
        assertEquals("Holiday", pages.getPageTitle(0));
        assertEquals("Clips", pages.getPageTitle(1));
        assertEquals(2, activity.getBinding().tabLayout.getTabCount());

        // The photo page lists the one picture; tapping it offers view/edit, and "view" opens the preview.
        RecyclerView grid = activity.findViewById(ViewIds.recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo, ((Photo) started.getParcelableExtra("Photo")).getUri());
    }

    @Test
    public void firstOpenWaitsForTheUsersAnswer() throws Exception {
        MediaStoreHost.install();
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png", "image/png", "Pictures/Holiday");

        // Granted in the system's prompt: the gallery stays open and lists the album.
        MediaAlbumFragment granted = Robolectric.buildActivity(MediaAlbumFragment.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(granted).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertFalse(granted.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertEquals("Holiday", granted.getBinding().pager.getAdapter().getPageTitle(0));

        // Refused: the gallery closes.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaAlbumFragment refused = Robolectric.buildActivity(MediaAlbumFragment.class).setup().get();
        asked = shadowOf(refused).getLastRequestedPermission();
        assertFalse(refused.isFinishing());
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertTrue(refused.isFinishing());
    }
}
