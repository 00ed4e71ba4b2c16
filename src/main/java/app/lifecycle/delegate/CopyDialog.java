package app.lifecycle.delegate;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide one-shot gate. The first call to run wins, and every later call is a no-op for the
 * rest of the process.
 */
public final class CopyDialog {
    public static final CopyDialog INSTANCE;
    public static final AtomicBoolean started;
    public static final ReentrantLock lock;

    static {
        CopyDialog instance = new CopyDialog();
        INSTANCE = instance;
        started = new AtomicBoolean(false);
        lock = new ReentrantLock();
    }

    // Invokes the action with the attribution only on the first call.
    public final void run(ActivityUtils attribution, Function1<? super ActivityUtils, Unit> action) {
        // Both arguments are passed through Intrinsics with their names before the lock is taken,
        // so this runs even on calls that end up skipped.
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");
        Lock object = CopyDialog.lock;
        object.lock();
        try {
            // The flag is read and set under the lock, so two racing callers cannot both reach the
            // action.
            if (CopyDialog.started.get()) {
                return;
            }
            CopyDialog.started.compareAndSet(false, true);
        } finally {
            object.unlock();
        }
        // The action runs outside the lock. A second caller returns at once, even while the first
        // action is still running. If the action throws, the flag stays set and the action never
        // runs again. Only the first call's attribution is ever delivered.
        action.invoke(attribution);
    }
}
