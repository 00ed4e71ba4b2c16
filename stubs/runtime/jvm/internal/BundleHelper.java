// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package runtime.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
