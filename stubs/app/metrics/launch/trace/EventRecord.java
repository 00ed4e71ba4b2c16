// Stand-in: the stats SDK's named event logger; send hands each event to the stats SDK's event log.
package app.metrics.launch.trace;

import android.os.Bundle;

import base.warmup.core.ActivityAttachListener;

public abstract class EventRecord {

    public final String name;
    public int level;
    public final boolean context;
    public final boolean debug;

    public EventRecord(String name, int level, boolean context, boolean debug) {
        this.name = name;
        this.level = level;
        this.context = context;
        this.debug = debug;
    }

    public void send(int eventId, Bundle data, int stage, String category, String label) {
        ActivityAttachListener.log(name, eventId, data);
    }
}
