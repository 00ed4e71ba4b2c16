// Stand-in for kotlin.collections.CollectionsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package u935u932u935u94du924u92f.u935u932u935u94du924u92f;

import kotlin.collections.CollectionsKt;

public final class u930u915u935u937u92au92fu925u935u949_2 {
    public static int तलल्े(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
