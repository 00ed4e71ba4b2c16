// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package runtime.text;

import kotlin.text.StringsKt;

public final class PhotoDelegate {
    public static boolean isBlank(CharSequence self) {
        return StringsKt.isBlank(self);
    }

    public static boolean contains(CharSequence self, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(self, other, (mask & 2) == 0 && ignoreCase);
    }
}
