// Stand-in for kotlin.collections.SetsKt (emptySet) under another name; hands on to it.
package AppConstants.AppConstants;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EmptySets {
    public static <T> Set<T> emptySet() {
        return SetsKt.emptySet();
    }
}
