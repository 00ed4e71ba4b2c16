// Stand-in: the device-id SDK's value cipher; here the value only goes through Base64 (the key is not used).
package app.sdk.common.core;

import android.util.Base64;

import app.camera.home.StringDecryptor;

/**
 * The values KeyValueStore and AsyncPrefsWriter keep, in Base64.
 */
public final class CryptoUtils {

    public static final class Cipher {

        public static String getKey() {
            return StringDecryptor.decrypt("");
        }

        public static String encrypt(String key, String value) {
            return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
        }

        public static String decrypt(String key, String value) {
            return new String(Base64.decode(value, Base64.NO_WRAP));
        }
    }
}
