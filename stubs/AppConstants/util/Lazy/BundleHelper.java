// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.util.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static void requireNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean orDefault(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
