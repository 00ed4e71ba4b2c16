package app.io.core.util;

import java.io.File;

/**
 * Deletes a file, or a directory with everything in it; true when nothing is left.
 */
public final class FileDeleter {

    public static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
