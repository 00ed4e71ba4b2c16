package app.common.worker;

// Marks the point after attribution from which deferred start work may run.
public final class DeferredTasks {
    public static final Companion Companion = new Companion();
    private static volatile boolean initialized;

    public static final class Companion {
        public final void init() {
            initialized = true;
        }
    }
}
