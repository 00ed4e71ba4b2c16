// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935;

import kotlin.jvm.internal.Intrinsics;

public final class u924u949_2 {
    public static void पचचॉ(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void लाियिषपप(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean यवततॉसेव(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
