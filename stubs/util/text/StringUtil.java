// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package util.text;

import kotlin.text.StringsKt;
import java.util.List;

public final class StringUtil {
    public static List<String> split(CharSequence self, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(self, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }
}
