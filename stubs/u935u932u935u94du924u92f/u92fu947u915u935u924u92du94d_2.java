// Stand-in for kotlin.ResultKt (throwOnFailure) under another name; hands on to it.
package u935u932u935u94du924u92f;

import kotlin.ResultKt;

public final class u92fu947u915u935u924u92du94d_2 {
    public static void पषच्ेचाथ्(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
