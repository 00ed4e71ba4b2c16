package lib.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executors of the app. */
public final class AppExecutors {
    private AppExecutors() {
    }

    public static ExecutorService create() {
        return Executors.newSingleThreadExecutor();
    }
}
