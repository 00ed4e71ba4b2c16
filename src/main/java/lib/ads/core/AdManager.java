package lib.ads.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide holder of the listeners that follow ad events.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
