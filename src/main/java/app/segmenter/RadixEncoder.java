/*
 * Formats an int as unsigned digits for a power-of-two radix given as bits per digit; toRadix
 * sizes the buffer from leadingZeros, and writeDigits fills it from the right.
 */
package app.segmenter;

import kotlin.jvm.internal.Intrinsics;

/*  HELPER  */
public final class RadixEncoder {
    public static final RadixEncoder INSTANCE = new RadixEncoder();
    public static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
            'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
            's', 't', 'u', 'v', 'w', 'x', 'y', 'z' };

    /**
     * shift must be at most 5 so that i & mask stays within the 36 DIGITS; the method returns how
     * many slots remain unfilled.
     */
    public final int writeDigits(int i, int shift, char[] buf, int offset, int len) {
        Intrinsics.checkNotNullParameter(buf, "buf");
        int mask = (1 << shift) - 1;
        do {
            buf[offset + --len] = DIGITS[i & mask];
            i >>>= shift;
        } while (i != 0 && len > 0);
        return len;
    }

    public final String toHex(int i) {
        return toRadix(i, 4);
    }

    public final String toRadix(int i, int x) {
        // The digit count is ceil(significant bits / x), with a minimum of 1: 169 has 24 leading
        // zeros, so (8 + 3) / 4 = 2 and toHex gives a9; 0 gives 0.
        int bits = (32 - leadingZeros(i) + (x - 1)) / x;
        int pos = Math.max(bits, 1);
        char[] buf = new char[pos];
        writeDigits(i, x, buf, 0, pos);
        return new String(buf);
    }

    public final int leadingZeros(int i) {
        if (i == 0)
            return 32;
        // Halving search: for 169 it adds 16 and 8, then subtracts the top bit 1, giving 24.
        int n = 1;
        if (i >>> 16 == 0) {
            n += 16;
            i <<= 16;
        }
        if (i >>> 24 == 0) {
            n += 8;
            i <<= 8;
        }
        if (i >>> 28 == 0) {
            n += 4;
            i <<= 4;
        }
        if (i >>> 30 == 0) {
            n += 2;
            i <<= 2;
        }
        n -= i >>> 31;
        return n;
    }
}
