package app.share.options;

import android.os.Bundle;

import app.bundle.params.StatEvent;

/**
 * Builds a stat event from the fields its callers set (cache hits and misses, config ranges).
 */
public final class ShareOptions {
    public static final int EVENT_ID = 0;

    public final Bundle params = new Bundle();

    public void setEvent(String event) {
        params.putString("event", event);
    }

    public void setHit(String hit) {
        params.putString("hit", hit);
    }

    public void setKey(String key) {
        params.putString("key", key);
    }

    public void setValue(String value) {
        params.putString("value", value);
    }

    public void setDetail(String detail) {
        params.putString("detail", detail);
    }

    public void setSource(String source) {
        params.putString("source", source);
    }

    public void setStatus(String status) {
        params.putString("status", status);
    }

    public void setStack(String stack) {
        params.putString("stack", stack);
    }

    public void setDuration(int duration) {
        params.putInt("duration", duration);
    }

    public void setCategory(String category) {
        params.putString("category", category);
    }

    public void setAction(String action) {
        params.putString("action", action);
    }

    public void setLabel(String label) {
        params.putString("label", label);
    }

    public void setError(String error) {
        params.putString("error", error);
    }

    public void setRange(String range) {
        params.putString("range", range);
    }

    public void setMessage(String message) {
        params.putString("message", message);
    }

    public void setExtra(String extra) {
        params.putString("extra", extra);
    }

    public void setCount(int count) {
        params.putInt("count", count);
    }

    public StatEvent build() {
        StatEvent event = new StatEvent(EVENT_ID);
        event.params.putAll(params);
        return event;
    }
}
