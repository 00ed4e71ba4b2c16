// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package util.bundle.support;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static void check(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
