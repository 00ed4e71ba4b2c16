// Stand-in for HMS Core's Base64Utils (not served by the registry): android.util.Base64 with the default flags.
package com.huawei.hms.common.util;

import android.util.Base64;

public final class Base64Utils {
    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }

    /** An empty array for null or malformed input. */
    public static byte[] decode(String text) {
        if (text != null) {
            try {
                return Base64.decode(text, Base64.DEFAULT);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return new byte[0];
    }
}
