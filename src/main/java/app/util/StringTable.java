package app.util;

// Another name of the app's string decoder: hands on to app.camera.home.StringDecryptor.
public final class StringTable {
    public static String decrypt(String s) { return app.camera.home.StringDecryptor.decrypt(s); }
}
