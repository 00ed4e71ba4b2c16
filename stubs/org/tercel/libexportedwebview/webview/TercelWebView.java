// Stand-in: org.tercel libexportedwebview's TercelWebView, not served on Maven Central: a WebView whose own clients hand page events to a WebViewCallbacks.
package org.tercel.libexportedwebview.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.WebViewCallbacks;

public class TercelWebView extends WebView {

    public WebViewCallbacks browserCallback;

    public final WebViewClient tercelWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (browserCallback != null) browserCallback.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (browserCallback != null) browserCallback.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return browserCallback != null && browserCallback.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (browserCallback != null) browserCallback.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    public final WebChromeClient tercelWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (browserCallback != null) browserCallback.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (browserCallback != null) browserCallback.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return browserCallback != null && browserCallback.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return browserCallback != null && browserCallback.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return browserCallback != null && browserCallback.onJsPrompt(view, url, message, defaultValue, result);
        }
    };

    public TercelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(tercelWebViewClient);
        setWebChromeClient(tercelWebChromeClient);
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (browserCallback != null) browserCallback.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }

    public void setBrowserCallback(WebViewCallbacks callback) {
        this.browserCallback = callback;
    }

    public WebViewClient getTercelWebViewCient() {
        return tercelWebViewClient;
    }

    public WebChromeClient getTercelWebChromeClient() {
        return tercelWebChromeClient;
    }

    /**
     * The host forwards its results here; this stand-in opens no chooser of its own, so there is
     * nothing to hand back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
