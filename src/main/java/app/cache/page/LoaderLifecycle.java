/*
 * Marker interface handed to PageCallback results.
 */
package app.cache.page;

public interface LoaderLifecycle {
    // Loads LifecycleHolder together with this interface.
    boolean INITIALIZED = initialize();

    /**
     * Reading INSTANCE forces LifecycleHolder to initialize; the result is always true.
     */
    static boolean initialize() {
        LifecycleHolder holder = LifecycleHolder.INSTANCE;
        return true;
    }

    final class LifecycleHolder {
        public static final LifecycleHolder INSTANCE = new LifecycleHolder();
    }
}
