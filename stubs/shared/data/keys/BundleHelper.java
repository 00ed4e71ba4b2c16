// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package shared.data.keys;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static String buildKey(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
