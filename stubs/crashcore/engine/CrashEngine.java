// Stand-in: the crash SDK's engine as the app's crash facade names it; hands on to the SDK's reporter stand-in.
package crashcore.engine;

import android.app.Application;

import app.crash.AdManager;
import base.crash.core.CrashReporterimpl;

public final class CrashEngine {

    // The stand-in reports in the app's own process; it has no crash process of its own.
    public static boolean check(String process) {
        return false;
    }

    public static void init(AdManager config) {
        CrashReporterimpl.install((Application) config.context.getApplicationContext(), config);
    }

    public static void flush() {
        new Thread(CrashReporterimpl::uploadAll).start();
    }

    public static void report(Throwable throwable) {
        CrashReporterimpl.report(throwable);
    }
}
