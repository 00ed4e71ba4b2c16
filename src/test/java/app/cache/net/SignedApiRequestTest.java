package app.cache.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.model.FilterParams;
import app.paint.api.AiPaintApi;
import replacement.server.ReplacementServer;

// Job 35: signed API uploads with progress (ApiRequest.upload through the app's AI painting call).
@RunWith(RobolectricTestRunner.class)
public class SignedApiRequestTest {
    @Before
    public void setUp() {
        ReplacementServer.start();
    }

    @Test
    public void signedUploadArrivesAndReportsProgressToTheEnd() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[64 * 1024]);
        FilterParams params = new FilterParams("cat", "1:1", "oil", "", "", "", "", "", "", "");
        params.filename = photo.getPath();
        List<long[]> progress = new ArrayList<>();

        AiPaintApi.AiCreateBean created = AiPaintApi.INSTANCE.createAiPaint(params, "cat", null, null, 0, "u-35",
                (path, uploaded, total) -> progress.add(new long[]{uploaded, total}));

        // The form was signed (the server refuses a signature that does not match its fields) and the picture arrived.
        byte[] stored = ReplacementServer.get().file("origin/" + created.getId() + ".jpg");
        assertTrue(stored.length > 0);
        long[] last = progress.get(progress.size() - 1);
        assertTrue(last[1] > stored.length);
        assertEquals(last[1], last[0]);
    }

    @Test
    public void aPictureWithoutExtensionIsCompressedBesideIt() {
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        assertEquals(dir + "/photo_c.jpg", AiPaintApi.INSTANCE.getCompressPath(dir + "/photo"));
    }
}
