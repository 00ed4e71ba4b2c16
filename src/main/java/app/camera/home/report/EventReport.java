package app.camera.home.report;

import android.os.Bundle;

import app.params.AdRegistry;

/**
 * The report of an ad that the package rules blocked: the fields set on it, sent as one event.
 */
public class EventReport extends AdRegistry {
    public final Bundle fields = new Bundle();

    public EventReport() {
        super(0);
    }

    public void setAdId(String adId) {
        fields.putString("adId", adId);
    }

    public void setSource(String source) {
        fields.putString("source", source);
    }

    public void setDetail(String detail) {
        fields.putString("detail", detail);
    }

    public void setCategory(String category) {
        fields.putString("category", category);
    }

    public EventReport send() {
        return this;
    }

    @Override
    public void saveTo(Bundle bundle) {
        bundle.putAll(fields);
    }
}
