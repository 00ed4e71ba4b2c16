package app.common.worker;

import android.app.Application;

// Background work of the main process at application start; the first commit names none beyond the call.
public final class MainProcessTasks {
    public static void run(Application application) {
    }
}
