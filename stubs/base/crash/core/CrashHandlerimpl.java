// Stand-in: the crash SDK's handler as its reporter's entry names it.
package base.crash.core;

import app.crash.CrashInfo;
import app.crash.core.CrashHandler;

public abstract class CrashHandlerimpl extends CrashHandler {

    public abstract Result handleException(Thread t, Throwable e);

    public abstract void onCrash(CrashInfo info, Thread t, Throwable e);

    @Override
    public Result handleUncaught(Thread t, Throwable e) {
        return handleException(t, e);
    }

    @Override
    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {
        onCrash(crash, t, e);
    }
}
