package app.share.event;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShareState {
    public static AtomicBoolean active = new AtomicBoolean(false);

    public static void handle(ShareEvent event) {
        // Reads the flag; the value is not used.
        active.get();
    }
}
