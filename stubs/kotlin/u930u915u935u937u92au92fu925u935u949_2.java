// Stand-in for kotlin.TuplesKt (to) under another name; hands on to it.
package kotlin;

public final class u930u915u935u937u92au92fu925u935u949_2 {
    public static <A, B> Pair<A, B> यवततॉसेव(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
