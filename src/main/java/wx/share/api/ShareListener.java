package wx.share.api;

/**
 * Marker type with no members; passed to ShareRouter.handleListener.
 */
public interface ShareListener {
    // no members
}
