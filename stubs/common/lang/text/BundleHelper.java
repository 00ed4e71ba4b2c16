// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package common.lang.text;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static boolean check(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String resolve(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
