// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.util.checks;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static String concat(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}
