// Stand-in: the crash SDK's report collector, a handler that only adds to the report.
package app.crash;

public abstract class CrashHandler extends app.crash.core.CrashHandler {

    public abstract void handle(CrashInfo crash, Thread thread, Throwable error);

    @Override
    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {
        handle(crash, t, e);
    }
}
