// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.util.Photo;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
