// Stand-in for kotlin.collections.SetsKt (plus) under another name; hands on to it.
package u935u932u935u94du924u92f.u935u932u935u94du924u92f;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class u92du92du91au93fu930u924u94du932u92a_2 {
    public static <T> Set<T> तॉथे(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }
}
