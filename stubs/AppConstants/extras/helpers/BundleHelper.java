// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.extras.helpers;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static void addText(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
