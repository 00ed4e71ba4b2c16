/*
 * Measures time with SystemClock.elapsedRealtime, which counts since boot including deep sleep and
 * ignores wall-clock changes.
 */
package app.log2;

import android.os.SystemClock;

/**
 * Monotonic clock based on elapsed realtime.
 */
public final class Clock {
    public static final Clock INSTANCE = new Clock();

    public final long now() {
        return SystemClock.elapsedRealtime();
    }

    public final long elapsedSince(long startMarker) {
        return now() - startMarker;
    }
}
