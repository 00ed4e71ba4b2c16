/*
 * Keeps one process-wide list of hooks that AdPresenter walks before attaching and after showing.
 * The single instance is created when InstanceHolder is first loaded, which the JVM initializes
 * once even under concurrent access.
 */
package app.image3;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the registered hooks.
 */
public class Dispatcher2 {

    public static class InstanceHolder {
        public static final Dispatcher2 INSTANCE = new Dispatcher2();

        public static Dispatcher2 getInstance() {
            return INSTANCE;
        }
    }

    public static Dispatcher2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A copy-on-write list lets callers iterate while other threads add or remove hooks; each loop
     * sees a snapshot.
     */
    public final CopyOnWriteArrayList<Hook> hooks = new CopyOnWriteArrayList<>();

    public Dispatcher2() {
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
    }

    /**
     * @return Mutable collection of hooks
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Collection<Hook> getHooks() {
        // Returns the live list itself, so adding to the result registers a hook.
        synchronized (hooks) {
            return hooks;
        }
    }
}
