/*
 * String helpers that split a location into scheme, path and host, and resolve a relative
 * reference against a base; they turn lyric texts and lyric URLs into full locations. Parsing
 * tries java.net.URI first and falls back to searching for StringDecryptor markers when URI fails
 * or yields nothing.
 */
package app.lyrics;

import android.text.TextUtils;

import java.net.URI;

import app.camera.home.StringDecryptor;

public class UrlUtils {
    /**
     * Returns the URI scheme; it returns the StringDecryptor default when path is empty or cannot
     * be parsed, and null when the URI has no scheme.
     */
    public static final String getScheme(String path) {
        String res = StringDecryptor.decrypt("");
        if (!TextUtils.isEmpty(path))
            try {
                URI uri = new URI(path);
                res = uri.getScheme();
            } catch (Exception exception) {}
        return res;
    }

    public static final String getPath(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        String res = null;
        try {
            URI uri = new URI(path);
            res = uri.getPath();
        } catch (Exception exception) {}
        // Fallback for when URI parsing fails or gives an empty path. It skips past the first
        // marker, then takes everything after the next marker in the rest, as long as that marker
        // is neither the first nor the last character.
        if (TextUtils.isEmpty(res)) {
            int i = path.indexOf(StringDecryptor.decrypt(""));
            if (i > 0) {
                String str = path.substring(i + StringDecryptor.decrypt("").length());
                int j = str.indexOf(StringDecryptor.decrypt(""));
                if (j > 0 && j < str.length() - 1) {
                    j++;
                    res = str.substring(j);
                }
            }
        }
        // A single trailing character is dropped when the result ends with the marker.
        if (!TextUtils.isEmpty(res) &&
                res.endsWith(StringDecryptor.decrypt("")))
            res = res.substring(0,
                    res.length() - 1);
        return res;
    }

    /**
     * Checks the lower-cased path part for a marker suffix; an empty path part gives false.
     */
    public static boolean isDirectory(String path) {
        String str = getPath(path);
        return (!TextUtils.isEmpty(str) && str.toLowerCase().endsWith(StringDecryptor.decrypt("")));
    }

    public static String getHost(String path) {
        if (path == null)
            return "";
        int i = path.indexOf('/', 8);
        if (i != -1)
            path = path.substring(0, i);
        String host = null;
        try {
            URI uri = new URI(path);
            host = uri.getHost();
        } catch (Exception exception) {}
        // When URI gives no host, the cut string without its scheme prefix is used.
        if (host == null)
            host = stripScheme(path);
        return host;
    }

    /**
     * Returns path unchanged when either argument is empty or when path starts with a marker. A
     * path starting with another marker is joined to the base's scheme and host. Otherwise base is
     * cut at a marker, a trailing marker is dropped when base is longer than one character, and
     * path replaces everything after the last marker in base; with no such marker past index 0,
     * path is returned as it is.
     */
    public static final String resolve(String base, String path) {
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(path))
            return path;
        if (path.startsWith(StringDecryptor.decrypt("")))
            return path;
        String scheme = getScheme(base);
        if (path.startsWith(StringDecryptor.decrypt("")))
            return scheme + StringDecryptor.decrypt("") + getHost(base) + path;
        int i = base.indexOf(StringDecryptor.decrypt(""));
        if (i > 0)
            base = base.substring(0, i);
        if (base.endsWith(StringDecryptor.decrypt("")) &&
                base.length() > 1)
            base = base.substring(0, base.length() - 1);
        int j = base.lastIndexOf(StringDecryptor.decrypt(""));
        return (j > 0) ?
                (base.substring(0, j + 1) + path) :
                path;
    }

    /**
     * Removes a leading prefix from the trimmed path when the path starts with either of two
     * StringDecryptor markers, using a prefix length that comes from StringDecryptor. A null path
     * returns null.
     */
    public static String stripScheme(String path) {
        if (path == null)
            return null;
        String trimmed = path.trim();
        int i = 0;
        String str = "";
        if (trimmed.startsWith(StringDecryptor.decrypt("")) ||
                trimmed.startsWith(StringDecryptor.decrypt("")))
            i = StringDecryptor.decrypt(str).length();
        // If the prefix length is longer than the trimmed string, the exception is caught and the
        // original untrimmed path is returned.
        try {
            path = trimmed.substring(i);
        } catch (Exception exception) {}
        return path;
    }
}
