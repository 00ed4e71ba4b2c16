/*
 * Extends AdManager with a third callback, onPhotoLoaded, so implementers supply all three.
 */
package app.ads.callback.listener;

public interface Photo extends AdManager {
    void onPhotoLoaded();
}
