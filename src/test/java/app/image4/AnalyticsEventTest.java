package app.image4;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.events.EventTracker;
import app.cache8.AppContext;
import app.main.module.download.bridge.ActivityHolder;
import app.push.bootstrap.ActivityUtils;
import replacement.server.ReplacementServer;

// Job 37: an analytics event logged in the app arrives at the collector.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventTest {
    @Before
    public void initAppContext() {
        // CameraApp.onBaseContextAttached's call with a version and channel in place of the hidden ones.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "1.0.3", false, "store", 0, 0);
        ReplacementServer.start();
        // The stats SDK creates the configuration class the app names for it.
        new ActivityHolder();
    }

    @Test
    public void loggedEventArrivesAtCollector() throws Exception {
        NeptuneSender.send(67305333, AnalyticsBundles.show(42L, "settings", "dialog"), false);

        JSONObject event = awaitEvent(67305333);
        assertEquals("store", event.getString("channel"));
        assertEquals("settings", event.getJSONObject("params").getString("from_source_s"));
        assertEquals("42", event.getJSONObject("params").getString("id_s"));
    }

    @Test
    public void installDialogClickCarriesInstallTypeAndVersion() {
        // The update dialog's click: install type 2 (checkStatus), version code 30.
        Bundle click = AnalyticsBundles.click(42L, "auto", "update", "dialog", "install", 1, "url", 2, "app.pkg", 30);
        assertEquals("2", click.getString("install_type_s"));
        assertEquals("30", click.getString("version_code_s"));
    }

    @Test
    public void trackedPageArrivesAtCollector() throws Exception {
        // The start hands EventTracker's events to the stats SDK (push bootstrap).
        ActivityUtils.INSTANCE.init(RuntimeEnvironment.getApplication());
        EventTracker.logSimpleNavEvent("HomePage", "launcher", null);

        assertEquals("HomePage", awaitEvent(67244405).getJSONObject("params").getString("name_s"));
    }

    private static JSONObject awaitEvent(int eventId) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (ReplacementServer.Upload upload : ReplacementServer.get().uploads("/phoenix/events/")) {
                if (upload.params.optInt("eventId") == eventId) {
                    return upload.params;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("event " + eventId + " did not arrive");
    }
}
