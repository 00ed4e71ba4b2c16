package app.device2;

import java.io.File;
import java.io.IOException;

import app.io.core.util.FileDeleter;

/**
 * Deletes a file or a directory with everything in it, and throws when something is left.
 */
public final class FileUtils {

    public static void delete(File file) throws IOException {
        if (!FileDeleter.delete(file)) {
            throw new IOException("Unable to delete " + file);
        }
    }

    public static void deleteFile(File file) throws IOException {
        delete(file);
    }

    public static void deleteRecursive(File file) throws IOException {
        delete(file);
    }
}
