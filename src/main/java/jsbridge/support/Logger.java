/*
 * Routes log calls through a single static LogPrinter. Each static method passes its arguments
 * unchanged to the matching printer method. While printer is null, every call is dropped without
 * output or error.
 */
package jsbridge.support;

public class Logger {
    /**
     * Must be assigned before logging starts, since it has no default. Setting it back to null
     * silences all four logging methods at once.
     */
    public static LogPrinter printer;

    public static void error(String tag, String log, Object... args) {
        if (printer != null) {
            printer.e(tag, log, args);
        }
    }

    public static void debug(String tag, String log, Object... args) {
        if (printer != null) {
            printer.d(tag, log, args);
        }
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (printer != null) {
            printer.printErrStackTrace(tag, tr, format, args);
        }
    }

    public static void warn(String tag, String log, Object... args) {
        if (printer != null) {
            printer.w(tag, log, args);
        }
    }

    public interface LogPrinter {
        void d(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... args);

        void w(String tag, String msg, Object... args);
    }
}
