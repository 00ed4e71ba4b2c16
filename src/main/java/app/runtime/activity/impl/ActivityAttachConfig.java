package app.runtime.activity.impl;

// The start states of the ad loading; ad/config/ui/ActivityAttachListener counts as ready only at READY.
public enum ActivityAttachConfig {
    READY
}
