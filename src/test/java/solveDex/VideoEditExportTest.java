package solveDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import app.camerax.ViewIds;
import app.toast.util.ClickThrottle;
import camerax.video.edit.enhance.fragment.EnhanceFragment;
import gallery.mediastore.query.MediaStoreHost;
import gallery.mediastore.query.Video;

import app.init.AppStarter;

// Job 27: edit and export a video - the filter editor exports the clip to MediaStore and opens the result in the player;
// the enhance page's buttons rotate and export it too.
@RunWith(RobolectricTestRunner.class)
public class VideoEditExportTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private MediaStoreHost store;
    private byte[] clip;

    @Test
    public void exportWritesANewVideoAndPlaysIt() throws Exception {
        VideoEditOptionsActivity activity = openEditor(0);
        ClickThrottle.lastClickTime = 0;
        activity.findViewById(ViewIds.save_button).performClick();
        ShadowLooper.idleMainLooper();

        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity2.class.getName(), played.getComponent().getClassName());
        Uri exported = ((Video) played.getParcelableExtra("Video")).getUri();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(), exported.toString().replaceAll("/\\d+$", ""));
        assertArrayEquals(clip, Files.readAllBytes(store.fileOf(exported).toPath()));
    }

    // The enhance page's rotate turns the video a quarter and its save exports it to the player.
    @Test
    public void theEnhancePageRotatesAndExports() throws Exception {
        VideoEditOptionsActivity activity = openEditor(1);
        ClickThrottle.lastClickTime = 0;
        activity.findViewById(ViewIds.rotation_button).performClick();
        EnhanceFragment page = (EnhanceFragment) activity.getSupportFragmentManager().findFragmentByTag("EditFragment");
        assertEquals(90, page.rotation);

        ClickThrottle.lastClickTime = 0;
        activity.findViewById(ViewIds.save_button).performClick();
        ShadowLooper.idleMainLooper();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity2.class.getName(), played.getComponent().getClassName());
    }

    // A clip in the media store, opened in the editor on the chosen option (0 filter, 1 enhance).
    private VideoEditOptionsActivity openEditor(int option) throws Exception {
        store = MediaStoreHost.install();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4");
        Uri source = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (InputStream in = getClass().getResourceAsStream("/media/clip.mp4");
             OutputStream out = app.getContentResolver().openOutputStream(source)) {
            clip = in.readAllBytes();
            out.write(clip);
        }
        Video video = new Video(1, 1, "Movies", 0, 0, source, clip.length, 1000);

        VideoEditOptionsActivity activity = Robolectric.buildActivity(VideoEditOptionsActivity.class,
                new Intent(app, VideoEditOptionsActivity.class).putExtra("Video", video)).setup().get();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(option);
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
