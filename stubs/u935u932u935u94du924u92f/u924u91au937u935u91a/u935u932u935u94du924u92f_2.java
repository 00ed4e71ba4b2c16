// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package u935u932u935u94du924u92f.u924u91au937u935u91a;

import kotlin.text.StringsKt;

public final class u935u932u935u94du924u92f_2 {
    public static boolean वताव(CharSequence self, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(self, other, (mask & 2) == 0 && ignoreCase);
    }

    public static int थाियत(CharSequence self, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(self, string, (mask & 2) == 0 ? startIndex : StringsKt.getLastIndex(self), (mask & 4) == 0 && ignoreCase);
    }

    public static CharSequence ययरिियकषप(CharSequence self) {
        return StringsKt.trim(self);
    }
}
