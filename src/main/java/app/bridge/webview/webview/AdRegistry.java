/*
 * Wraps another WebChromeClient and forwards every page callback to it, or to WebChromeClient's
 * own default when no wrapped client is set. Each override reads the public delegate field at call
 * time, so assigning it later redirects all following callbacks. onJsPrompt is the one override
 * that does more: it first offers the prompt to the BridgeInjector in holder and passes it on only
 * when that returns null. The holder is read nowhere else, so every other callback works even if
 * it is null.
 */
package app.bridge.webview.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import app.web.impl.BridgeInjector;

/**
 * Every override follows one shape: a null delegate falls through to super, and any other delegate
 * gets the same arguments, with its return value passed back unchanged.
 */
public class AdRegistry extends WebChromeClient {
    /**
     * Only onJsPrompt reads this; it must be non-null by the time a page calls prompt(), or that
     * callback throws a NullPointerException.
     */
    public BridgeInjector holder;
    /**
     * Null means use WebChromeClient defaults; the field is public, so callers may swap it after
     * construction.
     */
    public WebChromeClient delegate = null;

    /**
     * Both arguments are stored as given with no checks; passing null for the client gives default
     * behavior everywhere apart from prompt handling.
     */
    public AdRegistry(BridgeInjector betterWebViewActivity, WebChromeClient webChromeClient) {
        delegate = webChromeClient;
        holder = betterWebViewActivity;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (delegate == null) {
            return super.getDefaultVideoPoster();
        }
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (delegate == null) {
            return super.getVideoLoadingProgressView();
        }
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(final ValueCallback<String[]> callback) {
        if (delegate == null) {
            super.getVisitedHistory(callback);
            return;
        }
        delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (delegate == null) {
            super.onCloseWindow(window);
            return;
        }
        delegate.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (delegate == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (delegate == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        // The delegate's boolean decides whether a new window is created; with no delegate the
        // base returns false, so no window is opened.
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return;
        }
        delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (delegate == null) {
            super.onGeolocationPermissionsHidePrompt();
            return;
        }
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (delegate == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        if (delegate == null) {
            super.onHideCustomView();
            return;
        }
        delegate.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            // Returning false lets the WebView show its own alert dialog; true means the handler
            // has taken over completing result.
            return super.onJsAlert(view, url, message, result);
        }
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        return delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts answered by the bridge are confirmed here and not passed on
        String handled = holder.handlePrompt(url, message, defaultValue);
        // Only null falls through: an empty string is still confirmed as the answer. For example,
        // if handlePrompt returns "ok", the page's prompt() call gets "ok" and the delegate is
        // never called.
        if (handled != null) {
            result.confirm(handled);
            // True tells the WebView the prompt is handled, so it opens no dialog of its own.
            return true;
        }

        // Unhandled prompts reach the delegate with the original result object, so a delegate
        // returning true must confirm or cancel it itself.
        if (delegate == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if (delegate == null) {
            return super.onJsTimeout();
        }
        return delegate.onJsTimeout();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        if (delegate == null) {
            super.onPermissionRequest(permissionRequest);
            return;
        }
        delegate.onPermissionRequest(permissionRequest);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        if (delegate == null) {
            super.onPermissionRequestCanceled(permissionRequest);
            return;
        }
        delegate.onPermissionRequestCanceled(permissionRequest);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100 and is passed on unchanged.
        if (delegate == null) {
            super.onProgressChanged(view, newProgress);
            return;
        }
        delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return;
        }
        delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (delegate == null) {
            super.onReceivedIcon(view, icon);
            return;
        }
        delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate == null) {
            super.onReceivedTitle(view, title);
            return;
        }
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (delegate == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (delegate == null) {
            super.onRequestFocus(view);
            return;
        }
        delegate.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (delegate == null) {
            super.onShowCustomView(view, callback);
            return;
        }
        delegate.onShowCustomView(view, callback);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A true result means the delegate took over filePathCallback and must call it; the base
        // returns false, so no chooser is shown.
        if (delegate == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (delegate == null) {
            return super.onConsoleMessage(consoleMessage);
        }
        return delegate.onConsoleMessage(consoleMessage);
    }

    /**
     * Each onShowCustomView overload forwards only to its own counterpart, so a delegate
     * overriding one form does not receive calls made through the other.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (delegate == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        delegate.onShowCustomView(view, requestedOrientation, callback);
    }
}
