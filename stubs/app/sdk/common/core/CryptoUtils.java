// Stand-in: the device-id SDK's value cipher (each byte mixed with the key, then Base64).
package app.sdk.common.core;

import android.util.Base64;

import app.camera.home.StringDecryptor;

/**
 * The values KeyValueStore and AsyncPrefsWriter keep: each byte mixed with the key, then Base64.
 */
public final class CryptoUtils {

    public static final class Cipher {

        public static String getKey() {
            return StringDecryptor.decrypt("");
        }

        public static String encrypt(String key, String value) {
            return Base64.encodeToString(mix(key, value.getBytes()), Base64.NO_WRAP);
        }

        public static String decrypt(String key, String value) {
            return new String(mix(key, Base64.decode(value, Base64.NO_WRAP)));
        }

        static byte[] mix(String key, byte[] data) {
            byte[] k = key.getBytes();
            byte[] out = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                out[i] = k.length == 0 ? data[i] : (byte) (data[i] ^ k[i % k.length]);
            }
            return out;
        }
    }
}
