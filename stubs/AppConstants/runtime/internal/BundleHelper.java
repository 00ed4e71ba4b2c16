// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.runtime.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String concat(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
