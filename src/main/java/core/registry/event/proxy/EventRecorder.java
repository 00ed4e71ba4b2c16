package core.registry.event.proxy;

import app.bridge.plugin.CallbackContext;

/**
 * Holds the callback of the last plugin action handed to a proxy, so the proxy can answer it later.
 */
public class EventRecorder {

    private static final EventRecorder INSTANCE = new EventRecorder();

    private String action;
    private CallbackContext callbackContext;

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String action, CallbackContext callbackContext) {
        this.action = action;
        this.callbackContext = callbackContext;
    }

    public synchronized String getAction() {
        return action;
    }

    public synchronized CallbackContext take() {
        CallbackContext context = callbackContext;
        callbackContext = null;
        return context;
    }
}
