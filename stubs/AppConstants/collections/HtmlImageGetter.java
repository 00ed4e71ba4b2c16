// Stand-in for kotlin.collections.CollectionsKt (withIndex) under another name; hands on to it.
package AppConstants.collections;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public final class HtmlImageGetter {
    public static List<DownloadTask> asIterable(Iterable<?> items) {
        List<DownloadTask> list = new ArrayList<>();
        for (IndexedValue<?> value : CollectionsKt.withIndex(items)) {
            list.add(new DownloadTask(value));
        }
        return list;
    }
}
