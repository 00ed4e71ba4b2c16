// Stand-in: the vendor preferences library's factory of key groups.
package prefs.core;

public final class KeyPrefixes {

    public static KeyPrefix create(int mode, String prefix) {
        return new KeyPrefix(mode, prefix);
    }
}
