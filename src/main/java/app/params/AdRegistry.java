package app.params;

import android.os.Bundle;

import app.analytics.events.EventTracker;

// Base of the ad revenue events: each writes its fields into a Bundle sent under its event id.
public abstract class AdRegistry {
    public final int eventId;

    public AdRegistry(int eventId) {
        this.eventId = eventId;
    }

    public abstract void saveTo(Bundle bundle);

    public final void execute() {
        Bundle bundle = new Bundle();
        saveTo(bundle);
        EventTracker.dispatch(eventId, bundle);
    }
}
