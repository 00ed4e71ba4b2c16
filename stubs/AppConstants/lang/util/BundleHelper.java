// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.lang.util;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean isSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
