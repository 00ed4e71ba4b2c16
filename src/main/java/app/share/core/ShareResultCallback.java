package app.share.core;

/**
 * Told how a share ended.
 */
public interface ShareResultCallback {

    void onFailure(String channel);

    void onSuccess();
}
