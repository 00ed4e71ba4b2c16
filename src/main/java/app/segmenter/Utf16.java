/*
 * Reads code points from UTF-16 text, joining a high surrogate with a following low surrogate and
 * otherwise returning the lone char. It also reports how many chars a code point occupies.
 */
package app.segmenter;

import kotlin.jvm.internal.Intrinsics;

/*  UTF-16 HELPER  */
public final class Utf16 {
  public static final Utf16 INSTANCE = new Utf16();

  public final int codePointAt(CharSequence seq, int index) {
    Intrinsics.checkNotNullParameter(seq, "seq");
    char c = seq.charAt(index);
    /* a high surrogate followed by a low surrogate forms one code point */
    return isHighSurrogate(c) && index + 1 < seq.length() && isLowSurrogate(seq.charAt(index + 1))
        ? toCodePoint(c, seq.charAt(index + 1))
        : c;
  }

  public final boolean isHighSurrogate(char c) {
    return c >= '\uD800' && c < '\uDC00';
  }

  public final boolean isLowSurrogate(char c) {
    return c >= '\uDC00' && c < '\uE000';
  }

  public final int toCodePoint(char high, char low) {
    // 56613888 equals (55296 << 10) + 56320 - 65536, so 55357 and 56832 give 128512.
    return (high << 10) + low - 56613888;
  }

  public final int charCount(int codePoint) {
    /*  BMP => 1, outside => 2  */
    return codePoint >= 0x10000 ? 2 : 1;
  }
}
