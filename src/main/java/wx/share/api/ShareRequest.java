package wx.share.api;

/**
 * Marker type with no members; passed to ShareRouter.handleRequest.
 */
public interface ShareRequest {
    // no members
}
