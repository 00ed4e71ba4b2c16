// Stand-in: kotlinx.coroutines.CoroutineScope under another name; hands on to the scope it holds.
package trial.timer;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EventRecord implements CoroutineScope {
    final CoroutineScope scope;

    EventRecord(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
