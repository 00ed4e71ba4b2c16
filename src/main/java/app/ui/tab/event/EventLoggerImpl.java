/*
 * Implements EventLogger by passing trackEvent to EventTracker.track and logEvent to
 * EventTracker.log, with both strings unchanged.
 */
package app.ui.tab.event;

import app.camera.logging.api.EventLogger;
import app.analytics.events.EventTracker;

public class EventLoggerImpl implements EventLogger {
    @Override
    public void trackEvent(String eventName, String value) {
        EventTracker.track(eventName, value);
    }

    @Override
    public void logEvent(String key, String value) {
        EventTracker.log(key, value);
    }
}
