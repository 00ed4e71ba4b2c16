/*
 * Local file helpers for the lyrics code: listing the plain file names in a folder, reading a
 * whole file into a string, writing a string to a file, and listing the names beside a given path.
 * Failures come back as null, an empty string or false rather than as exceptions, so callers must
 * check those values.
 */
package app.lyrics;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import app.camera.home.StringDecryptor;

public class FileUtils {
    /**
     * Returns the names of regular files in folder whose lower-cased name does not contain the
     * StringDecryptor marker; subfolders are skipped. Returns null for a null folder or when
     * listFiles gives null, and an empty list when no file matches.
     */
    public static List<String> listFileNames(File folder) {
        if (folder == null)
            return null;
        List<String> result = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null)
            return null;
        for (int i = 0; i < files.length; i++) {
            File item = files[i];
            if (item.isFile() && !item.getName().toLowerCase()
                    .contains(StringDecryptor.decrypt("")))
                result.add(item.getName());
        }
        return result;
    }

    /**
     * Reads the file at path in one read sized by available() and decodes it with the charset name
     * from StringDecryptor. Any exception gives an empty string, so a missing file and an empty
     * file look the same to callers.
     */
    public static String readFile(String path) {
        String res = "";
        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] data = new byte[is.available()];
            is.read(data);
            res = new String(data, StringDecryptor.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
            res = "";
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return res;
    }

    /**
     * Overwrites the file at path with content using the platform default charset; synchronized so
     * concurrent writes through this method do not interleave. Returns true only when both the
     * write and the close succeed.
     */
    public static synchronized boolean writeFile(String path, String content) {
        boolean result = false;
        try {
            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(path));
            BufferedWriter bw = new BufferedWriter(osw);
            bw.write(content);
            bw.close();
            result = true;
        } catch (Exception exception) {}
        return result;
    }

    /**
     * For a directory, lists its files; for an existing file, lists the files in its parent
     * folder. Returns null for an empty path or a path that does not exist.
     */
    public static List<String> listFiles(String path) {
        if (TextUtils.isEmpty(path))
            return null;
        File file = new File(path);
        if (!file.exists())
            return null;
        if (file.isDirectory())
            return listFileNames(file);
        return listFileNames(file.getParentFile());
    }
}
