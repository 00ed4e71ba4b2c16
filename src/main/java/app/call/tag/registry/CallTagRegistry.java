/*
 * Keeps a process-wide map from OkHttp Call objects to string tags, which any thread can read back
 * through tagFor.
 */
package app.call.tag.registry;

import androidx.annotation.AnyThread;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class CallTagRegistry {

    // WeakHashMap makes sure dead Calls get GC'd quietly
    public static Map<Call, String> tags = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Returns null when the call was never tagged or its entry has already been dropped from the
     * weak map.
     */
    @AnyThread
    public static String tagFor(Call call) {
        return tags.get(call);
    }
}
