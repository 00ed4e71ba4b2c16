// Stand-in for kotlin.collections.CollectionsKt under another name; hands on to it.
package AppConstants.ordering;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class KeySorter {
    public static <T extends Comparable<? super T>> List<T> sortKeys(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }
}
