package app.thread.executor;

import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The app's shared background threads: a pool for tasks and one handler thread for posted work.
public final class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private static HandlerThread handlerThread;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getExecutor() {
        return INSTANCE.executor;
    }

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ThreadPoolManager");
            handlerThread.start();
        }
        return handlerThread;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
