// Stand-in: the stats SDK's event logger: events go to the stats SDK's event log; internal faults are counted.
package app.messaging.bridge.tracking;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import base.warmup.core.ActivityAttachListener;

public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();
    public static final List<Integer> faults = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void report(int code) {
        faults.add(code);
    }

    public void send(int eventId, Bundle data) {
        ActivityAttachListener.log("tracking", eventId, data);
    }
}
