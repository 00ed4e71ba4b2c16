package app.device2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.Md5Utils;

/**
 * MD5 hex digests of text, bytes and files, used as ids, cache file names and change checks.
 */
public final class TextHelper {

    public static String encode(String text) {
        return Md5Utils.md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String toText(byte[] bytes) {
        return Md5Utils.md5(bytes);
    }

    public static String toFileName(String url) {
        return encode(url);
    }

    /**
     * Null when the file cannot be read.
     */
    public static String readText(File file) {
        try {
            return Md5Utils.md5(Files.readAllBytes(file.toPath()));
        } catch (Exception e) {
            return null;
        }
    }
}
