/*
 * Records when each key was last seen and reports how long ago that was, with every access
 * synchronized on the class. When a call finds more than two hours have passed since the last
 * cleanup, it queues a task on the MessageStore executor. That task removes entries older than six
 * hours or stamped in the future, and holds the same class lock so it cannot run alongside record
 * or age.
 */
package app.util3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import bundle.MessageStore;

public class TimestampCache {
    /**
     * Guarded by the TimestampCache class lock; getTimestamps hands out this same map, so outside
     * code touching it should synchronize on TimestampCache.class too.
     */
    public static final HashMap<String, Long> timestamps = new HashMap<>(20);
    /**
     * Set at class load, so the first cleanup can only be queued once more than two hours have
     * passed since then.
     */
    public static long lastCleanup = System.currentTimeMillis();

    public static synchronized void record(String key) {
        timestamps.put(key, System.currentTimeMillis());
        cleanupIfNeeded(); // only scans when needed
    }

    public static HashMap getTimestamps() {
        return timestamps;
    }

    public static synchronized long age(String key) {
        if (timestamps.containsKey(key)) {
            long timestamp = timestamps.get(key);
            long delta = System.currentTimeMillis() - timestamp;
            // A negative delta, from a clock that moved backwards, falls through to the -1 result
            // just like a missing key.
            if (delta >= 0) return delta;
        }
        cleanupIfNeeded();
        return -1;
    }

    public static synchronized void cleanupIfNeeded() {
        long now = System.currentTimeMillis();
        long TWO_HOURS = TimeUnit.HOURS.toMillis(2);

        // Only queues the task; lastCleanup is advanced right away, so further calls within the
        // next two hours queue nothing.
        if (now - lastCleanup > TWO_HOURS) {
            MessageStore.DefaultExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    long nowInsideTask = System.currentTimeMillis();
                    synchronized (TimestampCache.class) {
                        Iterator<Map.Entry<String, Long>> iterator = getTimestamps().entrySet().iterator();
                        while (iterator.hasNext()) {
                            long entryTime = iterator.next().getValue();
                            // With nowInsideTask at 30000000, an entry at 8000000 is 22000000 ms
                            // old and is removed, while one at 9000000 is 21000000 ms old and
                            // stays, since six hours is 21600000 ms.
                            if (entryTime > nowInsideTask) {
                                iterator.remove(); // weird future timestamp, cleanup!
                            } else if (nowInsideTask - entryTime > 6L * 60 * 60 * 1000) {
                                iterator.remove(); // older than 6 hours, bye
                            }
                        }
                    }
                }
            });

            lastCleanup = System.currentTimeMillis();
        }
    }
}
