package app.guard.probe;

import android.content.Context;
import android.os.Build;

import java.io.File;

// Root probe: a build signed with test keys, or an su binary in one of the system's binary directories.
public final class SimInfo {
    public final Context context;

    public SimInfo(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
