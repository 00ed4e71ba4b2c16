// Stand-in: kotlin.text.StringsKt under another name, handing on to the library.
package common.text;

import kotlin.text.StringsKt;

public final class StringChecks {

    public static boolean isBlank(CharSequence self) {
        return StringsKt.isBlank(self);
    }
}
