// Stand-in: org.tercel libexportedwebview's TercelWebView, not served on Maven Central: the library's configured WebView (app/webview/ConfiguredWebView) whose own clients hand page events to a WebViewCallbacks and whose file uploads go through the library's FileChooser (app/ui/files) and geolocation and media requests through its prompts (browser/intent/WebDialogs).
package org.tercel.libexportedwebview.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.files.FileChooser;
import app.webview.ConfiguredWebView;
import app.webview.DefaultWebViewCallbacks;
import app.webview.WebViewCallbacks;
import browser.intent.WebDialogs;

public class TercelWebView extends ConfiguredWebView {

    public WebViewCallbacks browserCallback;

    public FileChooser fileChooser;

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

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            fileChooser = new FileChooser((Activity) getContext());
            fileChooser.openChooser(filePathCallback, params);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            WebDialogs.showGeolocationPrompt((Activity) getContext(), origin, callback);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            WebDialogs.showMediaPermissionPrompt((Activity) getContext(), request);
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
        if (callback instanceof DefaultWebViewCallbacks) ((DefaultWebViewCallbacks) callback).setActivity((Activity) getContext());
    }

    public WebViewClient getTercelWebViewCient() {
        return tercelWebViewClient;
    }

    public WebChromeClient getTercelWebChromeClient() {
        return tercelWebChromeClient;
    }

    /**
     * The host forwards its results here; the chooser's result (request 4375) goes back to the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4375 && fileChooser != null) {
            fileChooser.onUrisResult(resultCode, data);
        }
    }
}
