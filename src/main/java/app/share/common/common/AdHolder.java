package app.share.common.common;

import app.wxpay.ResultCallback;
import wx.share.api.ShareCallback;
import wx.share.api.ShareListener;

/**
 * Holds the callbacks of the open web page; WebViewActivity sets them and clears them in onDestroy.
 */
public final class AdHolder {

    public static final AdHolder INSTANCE = new AdHolder();

    public JSCallback callback;
    public ResultCallback resultCallback;
    public ShareCallback shareCallback;
    public ShareListener shareListener;

    public final void setCallback(JSCallback callback) {
        this.callback = callback;
    }

    public final void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public final void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public final void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
