// Stand-in: the tracking SDK's callback that receives its events.
package app.camera.logging.api;

public interface EventLogger {

    void trackEvent(String eventName, String value);

    void logEvent(String key, String value);
}
