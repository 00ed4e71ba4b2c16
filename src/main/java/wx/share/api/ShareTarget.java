package wx.share.api;

/**
 * Marker type with no members; passed to ShareRouter.handleTarget.
 */
public interface ShareTarget {
    // no members
}
