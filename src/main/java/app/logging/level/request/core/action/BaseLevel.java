package app.logging.level.request.core.action;

import android.annotation.SuppressLint;

import app.metrics.launch.trace.EventRecord;

@SuppressLint("LongLogTag")
public abstract class BaseLevel extends EventRecord {

    public BaseLevel(String tag, int level, boolean context, boolean debug) {
        super(tag, level, context, debug);
    }
}
