package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import gallery.mediastore.query.Video;

import app.init.AppStarter;

// Job 28: play a video - the player screen is handed a video and its player reports it ready.
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playerGetsTheVideoAndBecomesReady() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (InputStream in = getClass().getResourceAsStream("/media/clip.mp4")) {
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Video video = new Video(1, 1, "Camera", 0, 0, Uri.fromFile(clip), clip.length(), 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity2.class).putExtra("Video", video);

        ActivityController<VideoPlayerActivity2> controller = Robolectric.buildActivity(VideoPlayerActivity2.class, intent).setup();
        Player player = controller.get().getBinding().playerView.getPlayer();
        assertNotNull(player);
        assertEquals(Uri.fromFile(clip), player.getCurrentMediaItem().playbackProperties.uri);

        // The player prepares on its own playback thread and reports back on the main looper.
        for (int i = 0; i < 1000 && player.getPlaybackState() == Player.STATE_BUFFERING; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(1000, player.getDuration(), 50);
        controller.destroy();
    }
}
