// Stand-in for kotlin.collections.CollectionsKt under another name; hands on to it.
package AppConstants.AppConstants;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HtmlImageGetter {
    public static <T> List<T> copyList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> listOf(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
