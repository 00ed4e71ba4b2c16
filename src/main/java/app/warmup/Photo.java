package app.warmup;

// A warm-up state; each state waits its own delay before its step runs.
public enum Photo {
    ;

    public final long delay;

    Photo(long delay) {
        this.delay = delay;
    }

    public long delay() {
        return delay;
    }

    public static long delayFor(int ordinal) {
        return values()[ordinal].delay;
    }
}
