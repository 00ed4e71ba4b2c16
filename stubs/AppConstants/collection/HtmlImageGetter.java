// Stand-in for kotlin.collections.CollectionsKt under another name; hands on to it.
package AppConstants.collection;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HtmlImageGetter {
    public static <T> List<T> toSortedList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
