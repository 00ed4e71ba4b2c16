package wx.share.api;

/**
 * Marker type with no members; passed to ShareRouter.handleCallback.
 */
public interface ShareCallback {
    // no members
}
