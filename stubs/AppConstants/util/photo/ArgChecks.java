// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.util.photo;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
