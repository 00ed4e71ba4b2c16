/*
 * Reports whether the calling thread runs the main Looper by comparing it with the current
 * thread's Looper, which is null on threads that have none.
 */
package app.lyrics;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return (Looper.getMainLooper() == Looper.myLooper());
    }
}
