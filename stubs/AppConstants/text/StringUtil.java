// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package AppConstants.text;

import kotlin.text.StringsKt;

public final class StringUtil {
    public static boolean endsWith(CharSequence self, CharSequence suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(self, suffix, (mask & 2) == 0 && ignoreCase);
    }
}
