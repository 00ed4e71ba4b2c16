// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package shared.lang.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
