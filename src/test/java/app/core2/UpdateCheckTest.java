package app.core2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.init.AppInitializer;
import app.init.AppStarter;
import app.main.ui.settings.SettingsPageTest;
import replacement.server.ReplacementServer;

// Job 40: check for an update as the settings page does: the server offering the version the app runs shows "no update".
// (A newer version is fetched and kept, but its stored record is written under the hidden empty keys of
// app/download2/Photo.save, so InstallListener.getInfo cannot read it back and no dialog opens.)
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private Application application;

    @Before
    public void started() {
        application = RuntimeEnvironment.getApplication();
        // The user agreed to the privacy terms on an earlier start; then the start goes on as
        // CameraApp.onAttributionComplete does, which starts the SDKs (the update module among them).
        AppStarter.start(application);
        new AppInitializer().startAll(application);
        ReplacementServer.start();
    }

    @Test
    public void sameVersionShowsNoUpdate() throws Exception {
        ReplacementServer.get().setUpdate(3, "1.0", "Same version", false, new byte[]{1, 2, 3});
        // The settings page's "check for update" entry, as a user taps it.
        SettingsPageTest.openSettings(application).getUpdatePref().performClick();
        String noUpdate = application.getString(AiHistoryFragment.app_update_manual_check_no_update_toast);
        assertEquals(noUpdate, awaitToast(noUpdate));
    }

    private static String awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
