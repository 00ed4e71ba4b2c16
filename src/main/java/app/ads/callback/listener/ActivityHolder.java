/*
 * Declares one no-argument onAdDismissed callback, shaped like ActivityAttachListener's.
 */
package app.ads.callback.listener;

public interface ActivityHolder {
    void onAdDismissed();

}
