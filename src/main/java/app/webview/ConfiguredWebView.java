/*
 * Builds a WebView that applies a fixed WebSettings profile right after the superclass constructor
 * has run its own setup. The profile turns on JavaScript, DOM storage, databases, wide viewport
 * and zoom, turns off file access and file-URL cross access, blocks mixed content and accepts
 * third-party cookies. Setters tied to particular SDK levels sit behind version checks, and most
 * are wrapped in try blocks that swallow failures so one unsupported call does not stop the rest.
 * Callers can re-enable file access later through setWebViewFileAccess, and empty URLs are dropped
 * before loading.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import app.camera.home.StringDecryptor;

// WebView that applies a fixed set of WebSettings when it is created
public class ConfiguredWebView extends ReflectiveWebView {

    public ConfiguredWebView(Context ctx, AttributeSet attrs) {
        // super(ctx, attrs) already ran ReflectiveWebView.initWebView, so any setting configure
        // writes afterwards overrides what that setup left in the same WebSettings.
        super(ctx, attrs);
        configure(ctx);
    }

    @Override
    public void loadUrl(String url) {
        // A null or empty URL returns here without ever reaching WebView.loadUrl, so callers need
        // no guard of their own.
        if (TextUtils.isEmpty(url)) return;
        super.loadUrl(url);
    }

    /**
     * This is the only way to undo the false that configure writes for file access, so it only has
     * an effect when called after construction.
     */
    public void setWebViewFileAccess(boolean allow) {
        getSettings().setAllowFileAccess(allow);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public final void configure(Context ctx) {
        WebSettings ws = getSettings();

        // JavaScript gets its own try so that a failure here still lets every following setting be
        // applied.
        try { ws.setJavaScriptEnabled(true); }          catch (Exception ignored) {}
        ws.setDomStorageEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setSaveFormData(true);
        ws.setDatabaseEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);

        // On-screen zoom controls only when neither of the two system features is present
        PackageManager pm = ctx.getPackageManager();
        // The built-in pinch zoom enabled above stays on either way; only the on-screen buttons
        // depend on this result.
        ws.setDisplayZoomControls(
                !(pm.hasSystemFeature(StringDecryptor.decrypt("")) ||
                  pm.hasSystemFeature(StringDecryptor.decrypt(""))));

        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // LOAD_DEFAULT lets normal HTTP cache headers decide between cached and network responses.
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // One try covers all three setters, so an exception from the app cache path also skips the
        // two version-gated calls after it.
        try {
            ws.setAppCachePath(ctx.getCacheDir().toString());
            if (Build.VERSION.SDK_INT < 17)      ws.setEnableSmoothTransition(true);
            if (Build.VERSION.SDK_INT < 19)      ws.setDatabasePath(ctx.getCacheDir() + StringDecryptor.decrypt(""));
        } catch (Exception ignored) {}

        try {
            // SDK_INT > 16 means API 17 and up, so media waits for a user gesture only on those
            // levels.
            if (Build.VERSION.SDK_INT > 16) ws.setMediaPlaybackRequiresUserGesture(true);
        } catch (Throwable ignored) {}

        ws.setAppCacheEnabled(true);
        ws.setGeolocationDatabasePath(ctx.getFilesDir().toString());
        ws.setAllowFileAccess(false);
        ws.setSupportZoom(true);
        ws.setAllowContentAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setDefaultTextEncodingName(StringDecryptor.decrypt(""));

        // The two file-URL access setters exist only from API 16, hence the guard.
        if (Build.VERSION.SDK_INT >= 16) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }

        ws.setSupportMultipleWindows(false);

        try {
            // With NEVER_ALLOW, an HTTPS page does not load HTTP subresources on API 21 and later.
            if (Build.VERSION.SDK_INT >= 21)
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } catch (Exception ignored) {}

        try {
            // Third-party cookie acceptance is set per WebView and only on API 21 and later; on
            // older levels this call is skipped.
            if (Build.VERSION.SDK_INT >= 21)
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        } catch (Exception ignored) {}
    }
}
