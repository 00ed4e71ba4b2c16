package app.process;

import app.cache8.AppContext;
import app.device2.ProcessNameProvider;

// The current process's name, and whether it is the app's main process (named as the package).
public final class ProcessUtils {

    public static String currentProcessName() {
        return ProcessNameProvider.getName();
    }

    public static boolean isMainProcess() {
        return AppContext.isEnabled();
    }
}
