// Stand-in for kotlin.jvm.internal.Intrinsics under another name; hands on to it.
package appconstants.config.io;

import kotlin.jvm.internal.Intrinsics;

public final class BundleHelper {
    public static int compareVersion(int thisVal, int anotherVal) {
        return Intrinsics.compare(thisVal, anotherVal);
    }
}
