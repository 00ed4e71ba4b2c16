// Stand-in: kotlinx.coroutines.CoroutineScopeKt (MainScope, cancel$default) under another name; hands on to it.
package trial.timer;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

public final class TrialTimerKt {
    public static EventRecord create() {
        return new EventRecord(CoroutineScopeKt.MainScope());
    }

    public static void clear(EventRecord record, CancellationException cause, int mask, Object marker) {
        CoroutineScopeKt.cancel(record.scope, (mask & 1) != 0 ? null : cause);
    }
}
