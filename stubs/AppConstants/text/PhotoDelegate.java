// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package AppConstants.text;

import kotlin.text.StringsKt;

public final class PhotoDelegate {
    public static boolean isInvalidPath(CharSequence self) {
        return StringsKt.isBlank(self);
    }

    public static boolean endsWith(String self, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(self, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean isValid(CharSequence self) {
        return StringsKt.isBlank(self);
    }
}
