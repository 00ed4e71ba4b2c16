/*
 * Converts a byte array to hex text via ByteEncoder, returning null for null input.
 */
package app.device2;

import codec.ByteEncoder;

public class ConfigRegistrarThree {

    public static String hexOf(byte[] data) {
        if (data != null) {
            return ByteEncoder.encode(data).toHex();
        }
        return null;
    }

}
