package app.prefs.state;

import app.camera.home.StringDecryptor;

// Another name of the app's keyed string decoder: hands on to StringDecryptor's routine, which decodes nothing.
public final class ConfigDecoder {
    public static String decode(String s, String key) { return StringDecryptor.INSTANCE.decrypt(s, key); }
}
