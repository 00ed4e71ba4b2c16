package app.social.action.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.zalnodor.wallpaperaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import solveDex.AppStartTest;
import solveDex.SharePictureTest;

// Job 30 from the preview's share dialog: the picture to WhatsApp by Intent, the link to Facebook's share page (the
// SDK's own page without the Facebook app); Messenger not installed is told by the dialog.
@RunWith(RobolectricTestRunner.class)
public class OtherAppShareTest {
    private static final String FACEBOOK_INIT = "com.zalnodor.wallpaperaccts.FacebookInitProvider";
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void sharesToWhatsAppAndFacebookAndSaysMessengerIsMissing() throws Exception {
        SharePictureTest.tap(SharePictureTest.openShareTargets(), app.getString(R.string.share_whatsapp));
        Intent sent = SharePictureTest.nextStarted();
        assertEquals("com.whatsapp", sent.getPackage());
        // The action and the extras' keys are hidden strings: the picture, put last, is what the empty key holds.
        assertTrue(((Uri) sent.getParcelableExtra("")).getPath().contains("img_share_"));

        // The Facebook SDK starts from the manifest's provider and app id; the Facebook and Messenger apps are not
        // installed. Android creates the provider and grants the internet permission on start and install, which
        // Robolectric leaves to the test.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        app.getContentResolver().acquireContentProviderClient(FACEBOOK_INIT).close();
        SharePictureTest.tap(SharePictureTest.openShareTargets(), app.getString(R.string.share_facebook));
        assertEquals("com.facebook.FacebookActivity", SharePictureTest.nextStarted().getComponent().getClassName());

        SharePictureTest.tap(SharePictureTest.openShareTargets(), app.getString(R.string.share_messenger));
        String missing = app.getString(R.string.share_not_installed, app.getString(R.string.share_messenger));
        for (int i = 0; i < 200 && !missing.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(missing, ShadowToast.getTextOfLatestToast());
    }
}
