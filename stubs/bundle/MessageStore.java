// Stand-in: the stats SDK's event store: its executor and the holder that takes events, handed to the SDK's event log.
package bundle;

import android.os.Bundle;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import base.warmup.core.ActivityAttachListener;

public final class MessageStore {

    public static final class DefaultExecutor {
        public static final ThreadPoolExecutor executor =
                new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static final class AppContextHolder {
        static final AppContextHolder INSTANCE = new AppContextHolder();

        public static AppContextHolder getInstance() {
            return INSTANCE;
        }

        // An event that goes out at once.
        public void fire(String tag, int eventId, Bundle extras, int timeout, int limit, long delayMs,
                         boolean track, boolean highlight, String flagA, String flagB) {
            send(tag, eventId, extras, timeout, limit, delayMs, track, highlight, flagA, flagB);
        }

        public void send(String tag, int eventId, Bundle extras, int timeout, int limit, long delayMs,
                         boolean track, boolean highlight, String flagA, String flagB) {
            ActivityAttachListener.log(tag, eventId, extras);
        }
    }
}
