// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package AppConstants.text;

import kotlin.text.StringsKt;

public final class ToastUtils {
    public static Integer parseInt(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
