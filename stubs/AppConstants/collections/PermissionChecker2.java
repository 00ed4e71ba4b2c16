// Stand-in for kotlin.collections.MapsKt under another name; hands on to it.
package AppConstants.collections;

import java.util.Map;
import AppConstants.AccountRouter;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PermissionChecker2 {
    public static <K, V> Map<K, V> mapOf(AccountRouter[] routes) {
        Pair<K, V>[] pairs = new Pair[routes.length];
        for (int i = 0; i < routes.length; i++) {
            pairs[i] = (Pair<K, V>) routes[i].pair;
        }
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> V classFor(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
