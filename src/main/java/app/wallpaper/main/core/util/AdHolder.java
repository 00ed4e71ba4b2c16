/*
 * Hashes the UTF-8 bytes of a string with MessageDigest and encodes the digest as lowercase hex.
 */
package app.wallpaper.main.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.camera.home.StringDecryptor;

public final class AdHolder {
    public static String md5(String source) {
        String md5sum = "";
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt("LC4M"));
            md.update(source.getBytes(StandardCharsets.UTF_8));
            // If anything throws, such as a null source or an unknown algorithm name, the initial
            // empty string is returned.
            md5sum = toHex(md.digest());
        } catch (Exception e) {
        }
        return md5sum;
    }

    public static String toHex(byte[] bytes) {
        if (bytes.length <= 0) return "";
        StringBuilder ret = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // Masking with 0xFF turns a signed byte into 0 to 255. For example, -1 gives "ff", and
            // 10 gives "a", which is padded to "0a" below.
            String digit = Integer.toHexString(0xFF & b);
            if (digit.length() < 2)
                ret.append(0);
            ret.append(digit);
        }
        return ret.toString();
    }
}
