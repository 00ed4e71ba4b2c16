// Stand-in for kotlin.TuplesKt (to) under another name; hands on to it.
package util;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class KeyValueFormatter {
    public static <A, B> Pair<A, B> format(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
