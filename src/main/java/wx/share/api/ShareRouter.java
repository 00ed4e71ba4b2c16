/*
 * Keeps one shared router instance holding a result callback that callers can set. Each handle
 * method takes its argument and ignores it, and nothing here reads the stored callback.
 */
package wx.share.api;

import app.share.core.ShareResultCallback;

public final class ShareRouter {

    public static final ShareRouter INSTANCE = new ShareRouter();

    public ShareResultCallback callback;

    public final void setCallback(ShareResultCallback callback) {
        this.callback = callback;
    }

    public final void handleRequest(ShareRequest request) {
        // no-op
    }

    public final void handleTarget(ShareTarget target) {
        // no-op
    }

    public final void handleListener(ShareListener listener) {
        // no-op
    }

    public final void handleCallback(ShareCallback callback) {
        // no-op
    }
}
