// Stand-in: the crash SDK's report options read from its settings.
package lib.crash.hooks;

import app.cache10.AdManager;
import crash.config.ReportConfig;

public final class ReportOptions {

    public static String getDirectory(ReportConfig config) {
        return AdManager.getDir(config.getContext(), true).getAbsolutePath();
    }

    public static boolean isEnabledFor(ReportConfig config) {
        return config.isCrashReportEnabled();
    }
}
