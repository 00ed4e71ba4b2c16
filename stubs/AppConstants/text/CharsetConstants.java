// Stand-in for kotlin.text.Charsets under another name; hands on to it.
package AppConstants.text;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class CharsetConstants {
    public static final Charset UTF_8 = Charsets.UTF_8;
}
