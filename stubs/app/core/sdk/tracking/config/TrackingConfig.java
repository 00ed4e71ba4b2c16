// Stand-in: the tracking SDK's set-up; build() keeps the callback that its events go to.
package app.core.sdk.tracking.config;

import android.content.Context;

import app.camera.logging.api.EventLogger;

public final class TrackingConfig {

    public static TrackingConfig current;

    public final Context context;
    public final EventLogger callback;

    public TrackingConfig(Context context, EventLogger callback) {
        this.context = context;
        this.callback = callback;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public EventLogger callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCallback(EventLogger callback) {
            this.callback = callback;
            return this;
        }

        public TrackingConfig build() {
            current = new TrackingConfig(context, callback);
            return current;
        }
    }
}
