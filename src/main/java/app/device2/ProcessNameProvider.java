package app.device2;

import android.app.Application;

// The name of the process this code runs in (the package name in the main process).
public final class ProcessNameProvider {

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String get() {
        return getProcessName();
    }

    public static String getName() {
        return getProcessName();
    }

    public static String processName() {
        return getProcessName();
    }
}
