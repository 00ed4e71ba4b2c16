package app.log2;

import androidx.annotation.NonNull;

/**
 * Something that can be cancelled.
 */
public interface Cancelable {

    /** Shared holder instance. */
    ActivityHolder INSTANCE = ActivityHolder.INSTANCE;

    /** Requests cancellation. */
    void cancel();

    final class ActivityHolder {
        public static final ActivityHolder INSTANCE = new ActivityHolder();

        /** A cancelable whose cancel() does nothing. */
        public static final Cancelable CANCELABLE = ActivityHolder::doNothing;

        /** Returns a no-op cancelable. Use when bridging code that expects a Cancelable. */
        @NonNull
        public final Cancelable getCancelable() {
            return CANCELABLE;
        }

        public static final void doNothing() {
        }
    }
}
