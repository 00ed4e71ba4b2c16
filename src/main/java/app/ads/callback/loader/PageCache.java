package app.ads.callback.loader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad SDK's log of this run: what it logged, by tag; emptied when the SDK starts.
 */
public final class PageCache {
    public static final List<String> entries = new CopyOnWriteArrayList<>();

    public static void clear() {
        entries.clear();
    }

    public static void log(String tag, String message) {
        entries.add(tag + ": " + message);
    }
}
