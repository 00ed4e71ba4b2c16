package app.ads.core.listener;

import app.ads.callback.listener.AdHolder;
import app.image3.ItemType;

/**
 * A splash ad as the splash page drives it: loaded when the page is up, reset and told of its dismissal when it closes.
 */
public interface AdManager {
    void load(AdHolder holder);

    void setAgent(ItemType itemType);

    void onAdDismissed();
}
