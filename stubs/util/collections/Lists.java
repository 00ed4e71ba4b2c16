// Stand-in for kotlin.collections.MapsKt (mapOf of one pair) under another name; hands on to it.
package util.collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class Lists {
    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
