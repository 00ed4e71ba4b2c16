// Stand-in for kotlin.coroutines.Continuation under another name; a kind of it.
package u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface u930u924u92fu91au94du93eu938u930u935_2<T> extends Continuation<T> {
    // A real continuation under this type.
    static <T> u930u924u92fu91au94du93eu938u930u935_2<T> of(Continuation<T> continuation) {
        return continuation instanceof u930u924u92fu91au94du93eu938u930u935_2 ? (u930u924u92fu91au94du93eu938u930u935_2<T>) continuation
                : new u930u924u92fu91au94du93eu938u930u935_2<T>() {
                    @Override
                    public CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        continuation.resumeWith(result);
                    }
                };
    }
}
