/*
 * Runs a Callable on the main thread, either right away or by posting it to Bolts' UI executor.
 */
package app.util4;

import android.os.Looper;

import bolts.Task;

import java.util.concurrent.Callable;

public class ThreadUtils {

    public static boolean isMainThread() {
        // The main looper is compared with the calling thread's looper; a thread without one gets
        // null and so counts as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * On the main thread the call runs synchronously and its exceptions are discarded. Otherwise
     * the call is posted and this method returns without waiting.
     */
    public static void runOnUi(Callable callable) {

        if(isMainThread()) {
            try {
                callable.call();
            } catch (Exception ignored) {
            }
        }
        else {
            Task.call(callable, Task.UI_THREAD_EXECUTOR);
        }

    }
}
