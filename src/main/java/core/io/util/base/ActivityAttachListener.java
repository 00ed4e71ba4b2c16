package core.io.util.base;

import java.io.File;

public final class ActivityAttachListener {

    // Creates the missing directories above a file.
    public static void ensureParentDirs(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
