// Stand-in: the stats SDK's log of an event parameter it dropped or changed.
package app.messaging.bridge;

import android.util.Log;

public final class EventLogger {

    public static void log(String event, String key, String problem, String action, String detail) {
        Log.w(event, key + " " + problem + " " + action + " " + detail);
    }
}
