package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.downloader.core.ActivityHolder;
import replacement.server.ReplacementServer;

// Job 41: a file download reports its progress and saves the file the server sent; a missing file is reported as an error.
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTest {
    private final List<String> events = new ArrayList<>();

    private final DownloadListener listener = new DownloadListener() {
        @Override public void onStart(ActivityHolder task) { events.add("start"); }
        @Override public void onProgress(int progress) { events.add("progress " + progress); }
        @Override public void onSuccess(ActivityHolder task) { events.add("success " + task.getFilename()); }
        @Override public void onError(ActivityHolder task) { events.add("error"); }
    };

    private void waitForEnd() throws InterruptedException {
        for (int i = 0; i < 200 && !(events.contains("error") || events.stream().anyMatch(e -> e.startsWith("success"))); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesTheServersFileWithProgress() throws Exception {
        String base = ReplacementServer.start();
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        ReplacementServer.get().putFile("docs/manual.pdf", body);
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "down/manual.pdf");

        new Downloader(RuntimeEnvironment.getApplication()).download(base + "files/docs/manual.pdf", target.getPath(), listener);
        waitForEnd();
        assertEquals("start", events.get(0));
        assertEquals("progress 100", events.get(events.size() - 2));
        assertEquals("success manual.pdf", events.get(events.size() - 1));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertEquals(1, Collections.frequency(ReplacementServer.get().requests(), "GET /files/docs/manual.pdf"));

        events.clear();
        File missing = new File(target.getParentFile(), "none.pdf");
        new Downloader(RuntimeEnvironment.getApplication()).download(base + "files/docs/none.pdf", missing.getPath(), listener);
        waitForEnd();
        assertEquals("error", events.get(events.size() - 1));
        assertTrue(!missing.exists());
    }
}
