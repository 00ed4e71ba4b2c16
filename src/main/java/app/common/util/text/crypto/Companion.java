package app.common.util.text.crypto;

public final class Companion {

    // Hands back s unchanged: no string is decoded here, whatever the key.
    public String decrypt(String s, String key) {
        return s;
    }
}
