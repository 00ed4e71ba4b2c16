// Stand-in: the vendor preferences library's key group (a mode and the prefix its keys begin with).
package prefs.core;

// A group of preference keys: the keys of one part all begin with prefix.
public final class KeyPrefix {
    public final int mode;
    public final String prefix;

    public KeyPrefix(int mode, String prefix) {
        this.mode = mode;
        this.prefix = prefix;
    }
}
