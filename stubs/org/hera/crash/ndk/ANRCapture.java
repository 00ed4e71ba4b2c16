// Stand-in: the crash SDK's native ANR capture (no native part here).
package org.hera.crash.ndk;

public final class ANRCapture {

    public static void nativeInit() {
    }
}
