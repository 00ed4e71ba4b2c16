package app.ads.callback.report;

import android.os.Bundle;

import app.bundle.params.StatEvent;

/**
 * Builds the stat event that reports one step of the ad SDK plugins' start; app.share.options.ShareOptions adds its
 * own fields to it.
 */
public class AdHolder {
    public static final int EVENT_ID = 0;

    public final Bundle params = new Bundle();

    public void setTag(String tag) {
        params.putString("tag", tag);
    }

    public void setAction(String action) {
        params.putString("action", action);
    }

    public void setMode(String mode) {
        params.putString("mode", mode);
    }

    public void setLabel(String label) {
        params.putString("label", label);
    }

    public void setClassName(String className) {
        params.putString("className", className);
    }

    public void setStackTrace(String stackTrace) {
        params.putString("stackTrace", stackTrace);
    }

    public void setCount(int count) {
        params.putInt("count", count);
    }

    // The fields of app.bundle.params.EventTracker's timed events; a null count is left out.
    public void setCount(Integer count) {
        if (count != null) {
            setCount(count.intValue());
        }
    }

    public void setDuration(int duration) {
        params.putInt("duration", duration);
    }

    public void setCategory(String category) {
        params.putString("category", category);
    }

    public void setValue(String value) {
        params.putString("value", value);
    }

    public void setName(String name) {
        params.putString("name", name);
    }

    // The fields of an ad source's load report (ads.loader.AdSource).
    public void setDelivery(String delivery) {
        params.putString("delivery", delivery);
    }

    public void setExtra(String extra) {
        params.putString("extra", extra);
    }

    public void setUnitId(String unitId) {
        params.putString("unitId", unitId);
    }

    public void setProvider(String provider) {
        params.putString("provider", provider);
    }

    public void setParams(String value) {
        params.putString("params", value);
    }

    public void setError(String error) {
        params.putString("error", error);
    }

    public StatEvent build() {
        StatEvent event = new StatEvent(EVENT_ID);
        event.params.putAll(params);
        return event;
    }
}
