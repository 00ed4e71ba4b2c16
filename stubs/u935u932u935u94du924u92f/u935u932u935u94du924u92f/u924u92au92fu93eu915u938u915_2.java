// Stand-in for kotlin.collections.CollectionsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package u935u932u935u94du924u92f.u935u932u935u94du924u92f;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class u924u92au92fu93eu915u938u915_2 {
    public static int किप(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    @SafeVarargs
    public static <T> ArrayList<T> रतयच्ासरव(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> चल्तेरचका() {
        return CollectionsKt.emptyList();
    }
}
