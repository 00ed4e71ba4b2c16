package app.main.module.download.bridge;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import replacement.server.ReplacementServer;

// Job 42: an uncaught exception is captured into a report that reaches the crash server on the next start.
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void reportsACrashOnTheNextStart() throws Exception {
        ReplacementServer server = ReplacementServer.get();
        // The app's start (its attach, in every process) set the reporter up.
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker");
        worker.start();
        worker.join();
        // The report keeps the threads' stacks at the crash beside it, the crashed thread among them.
        String threads = "";
        for (File dir : new File(app.getFilesDir(), "crash").listFiles()) {
            File dump = new File(dir, "threads");
            if (dump.exists()) {
                threads += new String(Files.readAllBytes(dump.toPath()), "UTF-8");
            }
        }
        assertTrue(threads, threads.contains("," + worker.getName() + "\n"));

        // The next process's attach.
        CrashReporter.init(app);
        List<ReplacementServer.Upload> reports = server.uploads("/xspv.php");
        for (int i = 0; i < 100 && reports.isEmpty(); i++) {
            Thread.sleep(50);
            reports = server.uploads("/xspv.php");
        }
        assertTrue(reports.size() >= 1);
        String report = reports.get(reports.size() - 1).text();
        assertTrue(report, report.contains("IllegalStateException: boom in worker"));
        assertTrue(report, report.contains("thread=worker"));
        assertTrue(report, report.contains("threadCount="));
    }
}
