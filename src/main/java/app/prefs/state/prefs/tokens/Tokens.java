/*
 * Holds TOKEN, decoded once when the class loads, which ActivityHolder uses to decode key 1's
 * settings.
 */
package app.prefs.state.prefs.tokens;

import app.camera.home.StringDecryptor;
import app.device2.NibbleSwap;

public class Tokens {

    public static final String TOKEN;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        TOKEN = NibbleSwap.decode(new byte[]{});
    }
}
