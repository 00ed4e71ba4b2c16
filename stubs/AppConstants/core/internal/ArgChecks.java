// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package AppConstants.core.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static void checkArg(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
