// Stand-in for kotlin.collections.CollectionsKt under another name; hands on to it.
package AppConstants.AppConstants;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListBuilder {
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
