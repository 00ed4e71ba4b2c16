// Stand-in: the crash SDK's handler hook: decides on an uncaught exception and adds to its report.
package lib.crash.hooks;

import app.cache10.PackedCache;

public interface CrashHandler {

    enum Outcome { KILL, KILL_AFTER_DELAY, PASS }

    Outcome handle(Thread thread, Throwable error);

    void onReport(PackedCache report, Thread thread, Throwable error);

    void notifyDone();
}
