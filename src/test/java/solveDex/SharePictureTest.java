package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.toast.util.ClickThrottle;

// Job 29: a made picture is rendered on the share card (blurred background, time and date) into a JPEG
// that the share screen hands back to its caller; a wallpaper's preview shares its picture through the share dialog.
@RunWith(RobolectricTestRunner.class)
public class SharePictureTest {
    @Before
    public void agreed() {
        AppStartTest.agreed();
    }

    // A signed-in user opens a wallpaper's preview (a tag grid's pager) and taps share: the picture share
    // dialog's share targets, laid out.
    public static RecyclerView openShareTargets() throws Exception {
        AppStartTest.signedIn(RuntimeEnvironment.getApplication(), "13800000029");
        Fragment preview = WallpaperSetTest.openPreview();
        ClickThrottle.lastClickTime = 0;
        preview.requireView().findViewById(R.id.shareImageAlt).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("ShareFriendsFragmentTag");
        RecyclerView targets = (RecyclerView) dialog.requireView();
        targets.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 800, 800);
        ClickThrottle.lastClickTime = 0;
        return targets;
    }

    // Taps the share target shown with this label; the picture is saved, then handed on.
    public static void tap(RecyclerView targets, String label) {
        for (int i = 0; i < targets.getChildCount(); i++) {
            View item = targets.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.title)).getText().toString())) item.performClick();
        }
    }

    // The next page the app starts, once the share's picture is saved.
    public static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    // Job 29 from the preview's share button: the dialog lists the share targets; the last one saves the picture
    // into DCIM and hands it with its link to the system share sheet.
    @Test
    public void thePreviewsShareButtonSendsThePictureToTheShareSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView targets = openShareTargets();
        assertEquals(7, targets.getChildCount());
        tap(targets, app.getString(R.string.share_more));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        File saved = new File(picture.getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), saved.getParentFile());
        // The full picture and its link, not the preview's.
        assertEquals(720, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).matches(".*/img/720x1280/[0-9a-fA-F]{6}\\.png"));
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
