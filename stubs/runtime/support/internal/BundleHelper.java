// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package runtime.support.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
