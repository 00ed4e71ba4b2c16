package ads.mediation.sdk.listener;

import app.image3.ItemType;

/**
 * A native ad as its full-screen page drives it: reset and told of its dismissal when the page closes.
 */
public interface AdManager {
    void setItemType(ItemType itemType);

    void onAdDismissed();
}
