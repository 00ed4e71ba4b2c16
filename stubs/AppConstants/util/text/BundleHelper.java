// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.util.text;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
