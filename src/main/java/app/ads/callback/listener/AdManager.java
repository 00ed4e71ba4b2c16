/*
 * Declares two callbacks: onAccountLogin taking an ItemType, and no-argument onAdDismissed.
 */
package app.ads.callback.listener;

import app.image3.ItemType;

public interface AdManager {
    void onAccountLogin(ItemType agent);

    void onAdDismissed();
}
