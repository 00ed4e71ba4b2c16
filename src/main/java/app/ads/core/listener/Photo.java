package app.ads.core.listener;

/**
 * A splash ad that holds resources to free when its page closes.
 */
public interface Photo {
    void recycle();
}
