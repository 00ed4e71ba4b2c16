// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt (COROUTINE_SUSPENDED) under another name; hands on to it.
package u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u915u93fu92a;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class u92fu938u93eu947u93e {
    public static Object यसाेा() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
