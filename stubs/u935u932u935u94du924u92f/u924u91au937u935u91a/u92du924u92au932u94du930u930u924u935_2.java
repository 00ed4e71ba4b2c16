// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package u935u932u935u94du924u92f.u924u91au937u935u91a;

import kotlin.text.StringsKt;

public final class u92du924u92au932u94du930u930u924u935_2 {
    public static boolean तॉ(String self, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(self, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean थषतकाकक(String self, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(self, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static String वलव्तय(String self, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(self, oldValue, newValue, ignoreCase);
    }

    public static boolean ससति्चथभस(CharSequence self) {
        return StringsKt.isBlank(self);
    }
}
