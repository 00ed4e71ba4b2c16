package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.camerax.EnhanceType.fragment.Photo.executor;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import android.Manifest;

import app.camera.home.HomeFragment2;
import app.graffiti.ui.GraffitiFragment;
import camera.SelectPhotoActivity;
import app.camerax.ViewIds;
import app.toast.util.ClickThrottle;
import gallery.mediastore.query.Photo;
import gallery.mediastore.query.MediaStoreHost;

import app.init.AppStarter;

// Job 26: edit a photo - a crop, a colour adjust and a doodle each change the picture the editor saves to MediaStore.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    private Application app;
    private Uri source;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MediaStoreHost.install();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "wide.png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Camera");
        source = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap white = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (OutputStream out = app.getContentResolver().openOutputStream(source)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the editor on the photo, picks the given option of its dialog and returns the screen. */
    private PhotoEditActivity openWith(int option) {
        Photo photo = new Photo(1, 1, "Camera", 0, 0, source, 0);
        Intent intent = new Intent(app, PhotoEditActivity.class).putExtra("Photo", photo);
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(option);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void tap(View view) {
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The picture saved last, read back from MediaStore. */
    private Bitmap saved() throws Exception {
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns._ID + " DESC")) {
            c.moveToFirst();
            assertEquals(2, c.getCount());
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(c.getString(0)).build();
            try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void cropToSquareSavesTheSquare() throws Exception {
        PhotoEditActivity activity = openWith(2);
        tap(activity.findViewById(ViewIds.button1_1));
        tap(activity.getBinding().generateButton);

        Bitmap result = saved();
        assertNotNull(result);
        assertEquals(20, result.getWidth());
        assertEquals(20, result.getHeight());
    }

    @Test
    public void brightnessDownSavesADarkerPicture() throws Exception {
        PhotoEditActivity activity = openWith(4);
        View seekBar = activity.findViewById(ViewIds.seekbar_brightness);
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 1f, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 1f, 0));
        // The enhance screen renders on its own executor, then shows the result on the main thread.
        executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        tap(activity.getBinding().generateButton);

        // Progress 0 takes 128 off each channel of the white photo: an even grey.
        int pixel = saved().getPixel(20, 10);
        assertEquals(127, Color.red(pixel), 1);
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    @Test
    public void doodleDrawsOnTheSavedPicture() throws Exception {
        PhotoEditActivity activity = openWith(3);
        View canvas = activity.findViewById(ViewIds.drawView);
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 10f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 35f, 10f, 0));
        tap(activity.getBinding().generateButton);

        Bitmap result = saved();
        assertEquals(40, result.getWidth());
        assertNotEquals(Color.WHITE, result.getPixel(20, 10));
    }

    @Test
    public void homePagePicksAPhotoAndSavesTheDoodle() throws Exception {
        // The home's first tab (HomeFragment2) lists the device's one photo once, however often it asks for more.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TabStyleV2MainActivity home = Robolectric.buildActivity(TabStyleV2MainActivity.class).setup().get();
        HomeFragment2 photos = null;
        for (Fragment shown : home.getSupportFragmentManager().getFragments()) if (shown instanceof HomeFragment2) photos = (HomeFragment2) shown;
        for (int i = 0; i < 100 && photos.getAdapter().getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, photos.getAdapter().getData().size());

        // Its doodle button opens the photo list with edit type 3.
        photos.getAdapter().getHeaderLayout().findViewById(R.id.tuya).performClick();
        Intent pickIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(3, pickIntent.getIntExtra("edit_type", 0));
        SelectPhotoActivity pick = Robolectric.buildActivity(SelectPhotoActivity.class, pickIntent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = pick.getBinding().rlv;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(pick).getNextStartedActivity();
        assertEquals(camera.PhotoEditActivity.class.getName(), edit.getComponent().getClassName());

        camera.PhotoEditActivity editor = Robolectric.buildActivity(camera.PhotoEditActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        GraffitiFragment doodle = (GraffitiFragment) editor.getSupportFragmentManager().findFragmentByTag("EditFragment");
        View canvas = doodle.getBinding().imageView;
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 10f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 35f, 10f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 35f, 10f, 0));
        ClickThrottle.lastClickTime = 0;
        editor.getBinding().btnComplete.performClick();
        // The save runs in a coroutine; the editor closes when it is done.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(editor.isFinishing());
        Bitmap result = saved();
        assertEquals(40, result.getWidth());
        assertNotEquals(Color.WHITE, result.getPixel(20, 10));
    }
}
