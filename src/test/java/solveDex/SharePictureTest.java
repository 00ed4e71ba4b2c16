package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.init.AppStarter;

// Job 29: a made picture is rendered on the share card (blurred background, time and date) into a JPEG
// that the share screen hands back to its caller.
@RunWith(RobolectricTestRunner.class)
public class SharePictureTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rendersTheShareCardToAJpeg() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File picture = new File(dir, "made.png");
        Bitmap made = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        made.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            made.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File card = new File(dir, "card.jpg");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SharePictureActivity.Companion.startActivityForResult(caller, 7, picture.getPath(), 0, card.getPath());
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity share = Robolectric.buildActivity(SharePictureActivity.class, open).setup().get();
        for (int i = 0; i < 500 && !share.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertEquals(card.getPath(), shadowOf(share).getResultIntent().getStringExtra("intentKeyOutFilePath"));
        assertTrue(card.length() > 0);
        assertTrue(BitmapFactory.decodeFile(card.getPath()) != null);
    }
}
