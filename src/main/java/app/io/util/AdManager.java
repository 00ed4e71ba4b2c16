package app.io.util;

import java.io.File;

/**
 * Holds the platform-specific file separator.
 */
public class AdManager {

    // The file system separator character.
    public static final char separator;

    static {
        Character.toString('.');
        separator = File.separatorChar;
        isWindows();
    }

    // Whether the platform is Windows.
    public static boolean isWindows() {
        return separator == '\\';
    }
}
