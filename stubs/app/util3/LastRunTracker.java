// Stand-in: the crash SDK's record of when the app last ran, read from its stored counters.
package app.util3;

import android.content.Context;

import app.cache10.CrashPrefs;

// When the app last ran, as the crash SDK records it (0 if never).
public final class LastRunTracker {

    public static long lastRun(Context context) {
        return CrashPrefs.getLong(context, "last_run", 0L);
    }
}
