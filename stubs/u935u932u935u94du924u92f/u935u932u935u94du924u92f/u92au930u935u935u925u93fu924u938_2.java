// Stand-in for kotlin.collections.SetsKt (setOf) under another name; hands on to it.
package u935u932u935u94du924u92f.u935u932u935u94du924u92f;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class u92au930u935u935u925u93fu924u938_2 {
    @SafeVarargs
    public static <T> Set<T> रतयच्ासरव(T... elements) {
        return SetsKt.setOf(elements);
    }
}
