// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package runtime.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
