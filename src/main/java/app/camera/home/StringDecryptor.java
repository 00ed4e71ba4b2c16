package app.camera.home;

import app.common.util.text.crypto.Companion;

public final class StringDecryptor {

    public static final Companion INSTANCE = new Companion();

    // Decodes an obfuscated string with the fixed key.
    public static String decrypt(String s) {
        // Every call uses the same key, so only s varies.
        return INSTANCE.decrypt(s, "aj9Um");
    }
}
