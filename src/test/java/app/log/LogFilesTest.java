package app.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Job 43: log lines are written to the day's file, a file past its limit starts over, old files are reported and trimmed.
public class LogFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesLinesAndStartsAFullFileOver() throws Exception {
        File dir = tmp.newFolder("log");
        LogWriter.setup(dir.getPath(), "20260101.log", "cam");
        LogWriter.log("started");
        LogWriter.write(Arrays.asList("a", "b"));
        File file = new File(dir, "20260101.log");
        assertEquals("cam, started\ncam, a, b\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        char[] big = new char[51195];
        Arrays.fill(big, 'x');
        Files.write(file.toPath(), new String(big).getBytes("UTF-8"));
        LogWriter.log("next");
        assertEquals("cam, next\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void reportsTheNewestOldFileAndDeletesTheOlderOnes() throws Exception {
        File dir = tmp.newFolder("logs");
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        for (String name : new String[]{"20200101.log", "20200102.log", today}) {
            new File(dir, name).createNewFile();
        }
        List<String> sent = new ArrayList<>();
        new LogFileManager(dir.getPath(), content -> sent.add(content)).trim();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("20200102.log"));
        String[] left = dir.list();
        Arrays.sort(left);
        assertArrayEquals(new String[]{today}, left);

        // A refused report keeps the file that was to be reported.
        new File(dir, "20200103.log").createNewFile();
        new File(dir, "20200104.log").createNewFile();
        new LogFileManager(dir.getPath(), content -> false).trim();
        left = dir.list();
        Arrays.sort(left);
        assertArrayEquals(new String[]{"20200104.log", today}, left);
    }
}
