/*
 * Static facade that forwards process checks, initialization, flushing and throwable reports to
 * CrashEngine.
 */
package app.crash;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import crashcore.engine.CrashEngine;

public final class CrashReporter {

    public static boolean isCrashProcess(String process) {
        return CrashEngine.check(process);
    }

    public static void init(Application application, AdManager manager) {
        CrashEngine.init(manager);

        // NDK 初始化
        if (Build.VERSION.SDK_INT <= 23) {
            // Native ANR capture is started only on API level 23 and below.
            ANRCapture.nativeInit();
        }
    }

    public static void flush() {
        CrashEngine.flush();
    }

    public static void report(Throwable throwable) {
        CrashEngine.report(throwable);
    }
}
