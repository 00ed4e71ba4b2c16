// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package support.lang.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String addLineEnding(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
