// Stand-in: the crash SDK's handler: decides on an uncaught exception and adds to the crash report.
package app.crash.core;

import app.crash.CrashInfo;

public abstract class CrashHandler {

    public enum Result { HANDLED, UNHANDLED, DEFAULT }

    // HANDLED keeps the process alive and writes no report.
    public Result handleUncaught(Thread t, Throwable e) {
        return Result.UNHANDLED;
    }

    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {
    }
}
