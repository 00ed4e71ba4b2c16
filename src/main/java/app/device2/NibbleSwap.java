package app.device2;

// The app's byte-array string decoder. Like app.camera.home.StringDecryptor's routine it decodes nothing:
// the bytes are handed back as they are, as a String.
public final class NibbleSwap {

    public static String decode(byte[] bytes) {
        return new String(bytes);
    }

    public static String swap(byte[] bytes) {
        return decode(bytes);
    }
}
