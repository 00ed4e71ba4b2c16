// Stand-in: the crash SDK's report files: the reports directory, its clean-up and the native dump file.
package app.cache10;

import android.content.Context;

import java.io.File;

public final class AdManager {

    public static File getDir(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), "crash-reports");
        if (create) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(Context context) {
        return new File(getDir(context, true), "native");
    }

    // Removes the reports written by earlier runs.
    public static void cleanUp(Context context) {
        File[] dirs = getDir(context, false).listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            dir.delete();
        }
    }

    // The SDK's collector is not reachable here; reports stay on disk until the clean-up.
    public static void upload(Context context) {
    }
}
