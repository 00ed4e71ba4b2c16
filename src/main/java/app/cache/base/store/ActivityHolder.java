package app.cache.base.store;

// A cloud sync request as the stats events describe it.
public final class ActivityHolder {

    public static final class Entry {
        public final Options options;

        public Entry(Options options) {
            this.options = options;
        }
    }

    public static final class Options {
        // The values came from the cloud (not from the bundled defaults).
        public boolean fromCloud;
    }
}
