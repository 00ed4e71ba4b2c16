// Stand-in for kotlinx.coroutines.BuildersKt (withContext) under another name; hands on to it.
package u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u930u924u92fu91au94du93eu938u930u935_2;

public final class u924u93fu92au91au935u93eu92fu930_2 {
    // The block runs with this scope and continuation under the stand-in types it was written for.
    public static Object तॉथे(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, (Function2<CoroutineScope, Continuation<Object>, Object>) (scope, inner) -> {
            u930u92au92a standIn = scope::getCoroutineContext;
            return block.invoke(standIn, u930u924u92fu91au94du93eu938u930u935_2.of(inner));
        }, continuation);
    }
}
