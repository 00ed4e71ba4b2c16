package app.ai.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import app.lantazo.CoupletsInfo;
import app.model.FilterParams;
import app.model.Wallpaper;
import app.paint.api.AiPaintApi;
import replacement.server.ReplacementServer;

// Job 8: follow the generation of an AI picture to its result.
@RunWith(RobolectricTestRunner.class)
public class AiPaintResultTest {
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "", false, "", 0, 0);
        server = ReplacementServer.get();
        // The gates: the user is signed in and VIP on the server, and the app keeps the session.
        JSONObject session = server.signIn("13800000008");
        server.setVip(session.getString("userId"), true);
        TaskRecord record = new TaskRecord();
        record.userId = session.getString("userId");
        record.token = session.getString("token");
        CacheManager.save(RuntimeEnvironment.getApplication(), record);
    }

    @Test
    public void promptAndStyleGiveAFinishedPicture() throws Exception {
        AiResultViewModel viewModel = new AiResultViewModel();
        FilterParams params = new FilterParams(null, "2", "oil", null, null, null, null, null, null, null);
        viewModel.generate(params, "a cat on the moon", new Wallpaper("1", false), 1, new CoupletsInfo(), true);

        // The task runs on the server; the view model asks after its wait, then once a second.
        AiPaintApi.AiResultBean result = null;
        for (int i = 0; i < 120 && result == null && viewModel.getErrorLiveData().getValue() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            result = viewModel.getResultLiveData().getValue();
        }
        assertEquals(null, viewModel.getErrorLiveData().getValue());
        assertNotNull(result);
        assertTrue(result.url.endsWith(result.resultId + ".png"));
        assertTrue(server.requests().contains("POST /ai/innovation/ai_paint"));
    }

    @Test
    public void aTaskTheServerDoesNotKnowEndsWithItsError() throws Exception {
        // Only 411 (still running) keeps the polling going; any other code ends it as an error.
        AiResultViewModel viewModel = new AiResultViewModel();
        viewModel.startTask("404404");
        for (int i = 0; i < 50 && viewModel.getErrorLiveData().getValue() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(40400, viewModel.getErrorLiveData().getValue().getCode());
        assertEquals(null, viewModel.getResultLiveData().getValue());
    }
}
