// Stand-in: kotlin.text.Charsets under the name the signing code uses; hands on to it.
package base.core.util;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConfig {
    public static final class Holder {
        public static final Charset CHARSET = Charsets.UTF_8;
    }
}
