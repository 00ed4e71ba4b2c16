package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import app.model.AiHistoryRecord;
import app.model.FilterParams;
import app.model.entity.AiWorkDeleteEvent;
import app.paint.api.AiPaintApi;
import replacement.server.ReplacementServer;

// Job 9: my works; deleting one removes it on the server and from the list the screen was given.
@RunWith(RobolectricTestRunner.class)
public class WorkDeleteTest {
    private String token;
    private AiWorkDeleteEvent posted;

    @Before
    public void setUp() throws Exception {
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "", false, "", 0, 0);
        ReplacementServer server = ReplacementServer.get();
        // The gates: the user is signed in and VIP on the server, and the app keeps the session.
        JSONObject session = server.signIn("13800000009");
        server.setVip(session.getString("userId"), true);
        TaskRecord record = new TaskRecord();
        record.userId = session.getString("userId");
        record.token = session.getString("token");
        CacheManager.save(RuntimeEnvironment.getApplication(), record);
        token = record.token;
    }

    @Subscribe
    public void onDeleted(AiWorkDeleteEvent event) {
        posted = event;
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void deleteRemovesTheWork() throws Exception {
        FilterParams params = new FilterParams(null, "2", "oil", null, null, null, null, null, null, null);
        offMain(() -> AiPaintApi.INSTANCE.createAiPaint(params, "a red fox", null, null, 0, token, null));
        List<AiHistoryRecord> works = new ArrayList<>(offMain(() -> AiPaintApi.INSTANCE.getMyWallpapers(0, 15, token)).getItems());
        assertEquals(1, works.size());

        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkViewActivity.class)
                .putExtra("currentPosition", 0).putExtra("works", (java.io.Serializable) works);
        WorkViewActivity activity = Robolectric.buildActivity(WorkViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.xvs).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        EventBus.getDefault().unregister(this);

        assertTrue(activity.isFinishing());
        assertEquals(0, posted.getWorks().size());
        assertEquals(0, offMain(() -> AiPaintApi.INSTANCE.getMyWallpapers(0, 15, token)).getItems().size());
    }
}
