package app.sdk.common.core.util;

import java.io.File;

public final class PathBuilder {

    // The path of a file in a directory.
    public static String buildPath(String dir, String name) {
        return new File(dir, name).getAbsolutePath();
    }
}
