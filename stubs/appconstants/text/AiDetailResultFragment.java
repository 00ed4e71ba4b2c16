// Stand-in for kotlin.text.StringsKt under another name; hands on to it (in a $default call the mask bits pick the defaults).
package appconstants.text;

import kotlin.text.StringsKt;

public final class AiDetailResultFragment {
    public static Double toDoubleOrNull(String value) {
        return StringsKt.toDoubleOrNull(value);
    }
}
