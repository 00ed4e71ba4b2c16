// Stand-in: the crash SDK's helpers: the process name, report names and file writing.
package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.device2.ProcessNameProvider;

public final class Utils {

    public enum ReportKind { CRASH, BACKGROUND, RECOVERY }

    public static String defaultString() {
        return ProcessNameProvider.getProcessName();
    }

    public static String buildReportName(String packageName, ReportKind kind) {
        return packageName + "-" + kind.name().toLowerCase() + "-" + System.currentTimeMillis();
    }

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        Files.write(file.toPath(), bytes);
    }
}
