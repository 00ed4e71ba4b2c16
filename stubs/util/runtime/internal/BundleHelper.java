// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package util.runtime.internal;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
