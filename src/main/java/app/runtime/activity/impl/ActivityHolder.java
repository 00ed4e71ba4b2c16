package app.runtime.activity.impl;

// Holds the current start state; nothing in the first commit sets it, so it stays null (not ready).
public final class ActivityHolder {
    public static volatile ActivityAttachConfig state;

    public static ActivityAttachConfig get(Object key) {
        return state;
    }
}
