// Stand-in: kotlin.text.StringsKt.removeSuffix under the name the signing code uses; hands on to it.
package base.core.util.text;

import kotlin.text.StringsKt;

public final class ActivityHolder {
    public static String trimSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
