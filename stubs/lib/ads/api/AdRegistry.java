// Stand-in for the vendor ad library's registry: keeps the ids, tracker and provider it is given.
package lib.ads.api;

import app.download.bridge.EventTracker;

public final class AdRegistry {
    public static final AdRegistry instance = new AdRegistry();

    public String[] ids;
    public EventTracker tracker;
    public EventTracker stats;
    public AdConfigProvider provider;

    public void configure(String... ids) {
        this.ids = ids;
    }

    public void setTracker(EventTracker tracker) {
        this.tracker = tracker;
    }

    public void setStats(EventTracker stats) {
        this.stats = stats;
    }

    public void setProvider(AdConfigProvider provider) {
        this.provider = provider;
    }
}
