// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under another name; a kind of it.
package u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u92fu947u915u935u924u92du94d.u92fu935u924u924u949u938u947u935;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u930u924u92fu91au94du93eu938u930u935_2;

public abstract class u924u949_2 extends SuspendLambda implements u930u924u92fu91au94du93eu938u930u935_2<Object> {
    protected u924u949_2(int arity, u930u924u92fu91au94du93eu938u930u935_2<Object> completion) {
        super(arity, completion);
    }

    public abstract u930u924u92fu91au94du93eu938u930u935_2<?> create(Object value, u930u924u92fu91au94du93eu938u930u935_2<?> completion);

    // The coroutine machinery starts a suspend lambda through this create.
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(value, u930u924u92fu91au94du93eu938u930u935_2.of(completion));
    }
}
