/*
 * Shared static thread pool plus a main-looper Handler for running work in the background or on
 * the Android main thread.
 */
package app.core.cache.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 시스템의 코어 개수를 기반으로 쓰레드 풀을 생성하고, 작업을 백그라운드 또는 메인 쓰레드에서 실행하는 클래스입니다.
 */
public class AdPresenter {
    /**
     * At least five threads: 4 processors gives 5, 8 gives 8.
     */
    public static final int CORE_POOL_SIZE = Math.max(Runtime.getRuntime().availableProcessors(), 5);

    /**
     * Core and max sizes match; once every thread is busy and 128 tasks wait, further work is
     * rejected with RejectedExecutionException.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            /* corePoolSize */ CORE_POOL_SIZE, /* maximumPoolSize */ CORE_POOL_SIZE, /* keepAliveTime */ 30,
            /* unit */ TimeUnit.SECONDS, /* workQueue */ new LinkedBlockingQueue<>(/* capacity */ 128)
    );

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static <T> Future<T> submit( Callable<T> callable ) {
        return executor.submit( callable );
    }

    public static void runOnMainThread(Runnable runnable) {
        // Main-thread callers run the task inline; others post it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void postToMainThread(final Runnable task) {
        // Hops through the pool first, so the task is always posted later, even from the main
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(task);
            }
        });
    }
}
