// Stand-in: the mediation SDK's auto-refreshing banner (its placement tag, refresh and clear); with no fill it is never active and shows nothing.
package app.ads.callback.impl.broadcast;

import com.google.common.base.Optional;

public class BaseRefresher {
    public String tag;

    public String getTag() {
        return tag;
    }

    public boolean isActive() {
        return false;
    }

    public Optional<Integer> getIndex() {
        return Optional.absent();
    }

    public void refresh() {
    }

    public void clear() {
    }
}
