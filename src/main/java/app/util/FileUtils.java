package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small text files in the app's files directory (the tag and wallpaper caches), the share cache directory and a
 * shared picture saved as a JPEG.
 */
public final class FileUtils {

    /**
     * Returns null when the file is missing, unreadable or longer than maxSize bytes.
     */
    public static String readFile(Context context, String name, long maxSize) {
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile() || file.length() > maxSize) return null;
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeFile(Context context, String content, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }

    public static String cacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String cacheDirectory(Context context) {
        return cacheDir(context);
    }

    public static Uri toUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * A new file in the public DCIM folder named after the current time, for a picture saved to the gallery;
     * null when the folder can't be made.
     */
    public static String createFilePath(String suffix) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return dir.isDirectory() || dir.mkdirs() ? new File(dir, System.currentTimeMillis() + suffix).getPath() : null;
    }

    /**
     * Writes the bitmap as a JPEG at path, making its folder first; false when it can't be written.
     */
    public static boolean saveFile(Context context, Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
