package app.share.options;

import app.ads.callback.report.AdHolder;

/**
 * Builds a stat event from the fields its callers set (cache hits and misses, config ranges), on the
 * stat-event builder of the ad reports.
 */
public final class ShareOptions extends AdHolder {
    public void setEvent(String event) {
        params.putString("event", event);
    }

    public void setHit(String hit) {
        params.putString("hit", hit);
    }

    public void setKey(String key) {
        params.putString("key", key);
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
}
