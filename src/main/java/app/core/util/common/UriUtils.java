package app.core.util.common;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
    // The file a file: or scheme-less Uri names; null for any other Uri (content:, http: ...).
    public static File toFile(Uri uri) {
        String scheme = uri.getScheme();
        if ((scheme == null || "file".equals(scheme)) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return null;
    }
}
