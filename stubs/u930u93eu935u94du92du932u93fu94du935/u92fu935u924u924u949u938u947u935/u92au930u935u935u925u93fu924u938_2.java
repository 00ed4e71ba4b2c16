// Stand-in for kotlinx.coroutines.CoroutineDispatcher under another name; hands each block on to the real dispatcher it wraps.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class u92au930u935u935u925u93fu924u938_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;

    u92au930u935u935u925u93fu924u938_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
