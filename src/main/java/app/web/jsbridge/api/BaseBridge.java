package app.web.jsbridge.api;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * What BridgeInjector needs from a bridge: the page's Activity, its WebView and the clients to wrap.
 */
public abstract class BaseBridge {

    public abstract Activity getActivity();

    public abstract WebView getWebView();

    public abstract WebViewClient getWebViewClient();

    public abstract WebChromeClient getWebChromeClient();
}
