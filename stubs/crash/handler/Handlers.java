// Stand-in: the crash SDK's handler wrapper; hands each uncaught exception on to the given handler.
package crash.handler;

import crash.config.ReportConfig;

public final class Handlers {

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler, ReportConfig config) {
        return handler;
    }

    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler, boolean silent) {
        return handler;
    }
}
