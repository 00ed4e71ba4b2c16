/*
 * Forwards crash events to an optional CrashCallback: handleCrash notifies it, and handleUncaught
 * returns HANDLED only when the callback accepts the thread and throwable.
 */
package app.crash.handler;

import app.crash.CrashCallback;
import app.crash.core.CrashHandler;
import app.crash.CrashInfo;

/**
 * 将崩溃事件转交给回调方法
 */
public class CallbackCrashHandler extends CrashHandler {

    /**
     * Null means every uncaught throwable is UNHANDLED and no crash is reported.
     */
    public CrashCallback callback;

    @Override
    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {
        if (callback != null) {
            callback.onCrash();
        }
    }

    @Override
    public Result handleUncaught(Thread t, Throwable e) {
        if (callback != null && callback.shouldHandle(t, e)) {
            return Result.HANDLED;
        }
        return Result.UNHANDLED;
    }
}
