package app.broadcast.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.cache.base.ServiceController;
import app.cache8.AppContext;
import app.host.config.HostConfigKt;
import replacement.server.ReplacementServer;
import solveDex.AppStartTest;
import solveDex.SplashActivity;

// Job 36: remote config: a value set on the server is read by the app after a sync (the start syncs once the
// home comes to the foreground); the cached value serves when the server is down.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Before
    public void setUp() {
        ReplacementServer.start();
    }

    @After
    public void clearSyncedConfig() {
        // A fresh server has no config; syncing with it leaves no value behind for other tests.
        ReplacementServer.stop();
        ReplacementServer.start();
        ServiceController.sync();
    }

    @Test
    public void syncedValueIsReadAndKeptWhenServerIsDown() throws Exception {
        ReplacementServer.get().setConfig("ai_common_host.prop", "ai.host", "https://ai.synced.example/");

        SyncFacade.settings.setMode(true);
        String synced = await("https://ai.synced.example/");
        assertEquals("https://ai.synced.example/", synced);

        // Server gone: a new sync fails and the last synced value still serves.
        ReplacementServer.stop();
        SyncFacade.settings.setMode(true);
        Thread.sleep(300);
        assertEquals("https://ai.synced.example/", HostConfigKt.aiHost());
        // ... and it is the one kept on disk for the next start.
        assertTrue(AppContext.getContext().getSharedPreferences("cloud_config", 0)
                .getString("files", "").contains("ai.synced.example"));
    }

    @Test
    public void theStartSyncsWhenTheHomeComesToTheForeground() throws Exception {
        ReplacementServer.get().setConfig("ai_common_host.prop", "ai.host", "https://ai.started.example/");
        // A later start: the splash goes on to the home, which comes to the foreground.
        AppStartTest.agreed();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            home = shadowOf(splash).getNextStartedActivity();
        }
        Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup();
        assertEquals("https://ai.started.example/", await("https://ai.started.example/"));
    }

    private static String await(String expected) throws InterruptedException {
        String value = HostConfigKt.aiHost();
        for (int i = 0; i < 100 && !expected.equals(value); i++) {
            Thread.sleep(50);
            value = HostConfigKt.aiHost();
        }
        return value;
    }
}
