// Stand-in: the crash SDK's reporter. An uncaught exception is written as a report under
// files/crash/; reports are posted to the config's report address on the next install().
package base.crash.core;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import app.crash.CrashInfo;
import app.crash.core.CrashHandler;

public final class CrashReporterimpl {

    public static final String REPORT = "report.txt";
    public static CrashConfig config;

    public static void install(android.app.Application app, CrashConfig crashConfig) {
        config = crashConfig;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            for (CrashHandler h : config.handlers) {
                if (h.handleUncaught(t, e) == CrashHandler.Result.HANDLED) {
                    return;
                }
            }
            write(t, e);
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        });
        new Thread(CrashReporterimpl::uploadAll).start();
    }

    public static File root() {
        return new File(config.context.getFilesDir(), "crash");
    }

    // Writes a report without ending the process.
    public static void report(Throwable e) {
        if (config != null) {
            write(Thread.currentThread(), e);
        }
    }

    public static synchronized File write(Thread t, Throwable e) {
        CrashInfo info = new CrashInfo(new File(root(), String.valueOf(System.nanoTime())));
        for (CrashHandler h : config.handlers) {
            try {
                h.handleCrash(info, t, e);
            } catch (Throwable ignored) {
            }
        }
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        out.println("app=" + config.appName);
        out.println("channel=" + config.getChannelId());
        out.println("version=" + config.getVersionName());
        out.println("thread=" + (t == null ? "" : t.getName()));
        for (Map.Entry<String, String> v : info.getExtras().values.entrySet()) {
            out.println(v.getKey() + "=" + v.getValue());
        }
        e.printStackTrace(out);
        out.flush();
        try {
            Files.write(info.getFile(REPORT).toPath(), text.toString().getBytes("UTF-8"));
        } catch (IOException ignored) {
        }
        return info.dir;
    }

    // Posts each stored report; one that was accepted is deleted.
    public static synchronized void uploadAll() {
        File[] dirs = root().listFiles();
        String url = config.getReportUrl();
        if (dirs == null || url == null) {
            return;
        }
        for (File dir : dirs) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(Files.readAllBytes(new File(dir, REPORT).toPath()));
                }
                if (c.getResponseCode() == 200) {
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            f.delete();
                        }
                    }
                    dir.delete();
                }
                c.disconnect();
            } catch (IOException ignored) {
            }
        }
    }
}
