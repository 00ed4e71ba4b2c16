/*
 * Declares one no-argument callback, onAdDismissed, for implementers to provide.
 */
package app.ads.callback.listener;

public interface ActivityAttachListener {
    void onAdDismissed();
}
