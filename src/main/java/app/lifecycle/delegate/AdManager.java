/*
 * Runs an action at most once per process: run checks and sets the shared started flag while
 * holding the lock, then invokes the action after releasing it.
 */
package app.lifecycle.delegate;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    // Invokes the action only on the first call.
    public void run(kotlin.jvm.functions.Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            if (started.get()) {
                return;
            }
            started.compareAndSet(false, true);
        } finally {
            reentrantLock.unlock();
        }
        // Because the action runs outside the lock, a concurrent second call can return before it
        // finishes, and started stays true even if it throws.
        action.invoke();
    }
}
