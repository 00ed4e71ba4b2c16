package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.config.core.VipManager;
import app.cache8.AppContext;
import app.camera.core.app.Dispatcher;
import app.prefs.PrefsUtil;
import replacement.server.ReplacementServer;
import solveDex.AppStartTest;

// Job 19: the VIP status check: a forced check asks the server, keeps the answer and tells the app of a VIP user;
// an unforced one within 8 hours of the last asks nothing.
@RunWith(RobolectricTestRunner.class)
public class VipCheckTest {
    private final List<Integer> codes = new CopyOnWriteArrayList<>();
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = ReplacementServer.get();
        // The gates: the user is signed in and VIP on the server, and the app keeps the session.
        JSONObject session = AppStartTest.signedIn(app, "13800000019");
        server.setVip(session.getString("userId"), true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Dispatcher.Event<?> event) {
        codes.add(event.code);
    }

    private long lastCheck() {
        return PrefsUtil.getLong("vip_status_sp", AppContext.getContext(), "key_last_cache_time", 0L);
    }

    private long statusQueries() {
        return server.requests().stream().filter(r -> r.endsWith("/v1/vip/status")).count();
    }

    @Test
    public void aForcedCheckFindsTheVipUserAndAnUnforcedOneWaitsEightHours() throws Exception {
        VipChecker.INSTANCE.check(true);
        // The check runs in the background and stores its time last.
        for (int i = 0; i < 100 && lastCheck() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(List.of(6), codes);
        assertEquals(1, statusQueries());
        assertTrue(lastCheck() > 0);
        // The answer is kept: the app counts the user as VIP and the my page's cache holds the status.
        assertTrue(VipManager.isVip());
        assertEquals(1, PrefsUtil.getInt("vip_status_sp", AppContext.getContext(), "key_vip_status", 0));

        VipChecker.INSTANCE.check(false);
        Thread.sleep(300);
        assertEquals(1, statusQueries());
    }
}
