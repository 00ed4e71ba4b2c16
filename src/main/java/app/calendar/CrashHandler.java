/*
 * Adds diagnostics to crash reports. Installed as the main looper's Printer, it keeps a short
 * rolling log of looper messages. On a crash it stops that logging, then stores the log, the
 * thread count and a text dump of every thread's stack in the report's extras.
 */
package app.calendar;

import android.os.Looper;
import android.util.Printer;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Map;

import app.crash.CrashInfo;

public class CrashHandler extends app.crash.CrashHandler implements Printer {
    /**
     * Filled by println and read by handle; each line is prefixed with the wall-clock time in
     * milliseconds.
     */
    public static final ArrayList<String> LOGS = new ArrayList<>();

    // Keeps only the last 10 main looper messages
    @Override
    public void println(String x) {
        LOGS.add(System.currentTimeMillis() + " " + x);
        if (LOGS.size() > 10) LOGS.remove(0);
    }

    /**
     * Writes each thread as a header "#id,name", followed by one space-indented line per stack
     * frame. Closing the writer flushes buffered text into the byte stream before the bytes are
     * read.
     */
    public static byte[] toBytes(Map<Thread, StackTraceElement[]> traces) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
        for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
            Thread t = entry.getKey();
            writer.write("#" + t.getId() + "," + t.getName() + "\n");
            for (StackTraceElement vi : entry.getValue())
                writer.write(" " + vi + "\n");
        }
        writer.close();
        byte[] b = os.toByteArray();
        return b;
    }

    @Override
    public void handle(CrashInfo crashInfo, Thread crashThread, Throwable ex) {
        // Detaching the printer first stops new looper messages from changing LOGS while it is
        // being copied.
        Looper.getMainLooper().setMessageLogging(null);
        CrashInfo.Extras extras = crashInfo.getExtras();
        StringBuilder builder = new StringBuilder();
        for (String log : LOGS) {
            builder.append(log).append("\n");
        }
        extras.putString("mainLooperLog", builder.toString());

        try {
            // Any failure here is only printed, so the looper log already stored stays in the
            // extras even if the thread dump fails.
            Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
            extras.putCount("threadCount", String.valueOf(traces.size()));
            extras.putBytes("threads", toBytes(traces));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
