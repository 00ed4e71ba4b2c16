// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.runtime.checks;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static String concat(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
