package app.analytics.core.tracking;

import app.analytics.events.EventTracker;

// An attribution event: the action event with its text, id and type.
public final class AppEvents {
    public static void logEvent(String name, String fromSource, String text, String id, String type) {
        EventTracker.logActionEvent(name, fromSource, null, type, text, null, null, null, id, null, null, null, null, null, null, null, null);
    }
}
