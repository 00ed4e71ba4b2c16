/*
 * Finds named files in the app's private files directory and returns null when a file is absent.
 * The deletion and stream-opening helpers are built on that lookup.
 */
package app.experiment;

import android.content.Context;

import app.io.core.util.FileDeleter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import lombok.SneakyThrows;

public final class FileUtils {

    public static final FileUtils INSTANCE = new FileUtils();

    public static File getFile(Context context, String fileName) {
        File file = new File(getFilesDir(context), fileName);
        // Returning null instead of a missing File lets deleteFiles and open treat absence as a
        // plain branch.
        return file.exists() ? file : null;
    }

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    public static void deleteFiles(Context context, List<FileEntry> files) {
        for (FileEntry entry : files) {
            // Entries whose file is not present are skipped, so an already deleted file causes no
            // error.
            File file = getFile(context, entry.fileName);
            if (file != null) {
                FileDeleter.delete(file);
            }
        }
    }

    // Opens the file from the files directory, falling back to the bundled asset.
    @SneakyThrows
    public static InputStream open(Context context, String fileName) {
        File file = getFile(context, fileName);

        if (file != null) {
            return new FileInputStream(file);
        } else {
            // If the asset is also missing, the IOException is swallowed and null is returned, so
            // callers must check for null. Errors opening an existing file are rethrown unchecked
            // through SneakyThrows.
            try {
                return context.getAssets().open(fileName);
            } catch (IOException ignored) {
                return null;
            }
        }
    }
}
