/*
 * Implements WebViewCallbacks with mostly empty defaults and routes only a few events to the app.
 * Downloads go to CacheCleaner.startDownload, JavaScript dialogs go to WebDialogs once an Activity
 * is set, the video loading view is inflated from a layout, and SSL errors open a dialog whose
 * acceptance is remembered. setActivity has to be called before the callbacks that use the
 * activity; until then the JS dialog callbacks return false and WebView's own handling applies.
 * The list of accepted hosts and the fingerprint map are both static, so an acceptance is shared
 * by every instance for the life of the process.
 */
package app.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.home.StringDecryptor;

import app.webview.res.LayoutRes;

import browser.intent.CacheCleaner;
import browser.intent.UrlHandler;
import browser.intent.WebDialogs;

public class DefaultWebViewCallbacks implements WebViewCallbacks {

    /**
     * Stays null until setActivity; the four JS dialog handlers check it and return false while it
     * is null.
     */
    public Activity activity;
    /**
     * Created lazily on the first SSL error and holds String.hashCode values of accepted hosts
     * rather than the host strings; a silent proceed also needs a matching entry in acceptedCerts.
     */
    public static List<Integer> certHashes;
    /**
     * Maps each accepted host to the lowercase hex SHA-256 fingerprint of the certificate the user
     * accepted for it.
     */
    private static final Map<String, String> acceptedCerts = new HashMap<String, String>();

    public void setActivity(Activity act) {
        activity = act;
    }

    @Override
    public boolean onDownloadStart(String url, String agent, String contentDisposition,
            String mimetype, long contentLength) {
        // Only the URL and the activity are passed on; agent, disposition, MIME type and length
        // are ignored, and the helper's result is returned as this callback's answer.
        return CacheCleaner.startDownload(activity, url, StringDecryptor.decrypt(""));
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {}
    @Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) { return false; }
    @Override public void onLoadResource(WebView view, String url) {}
    @Override public void onPageFinished(WebView view, String url) {}
    /**
     * Returning false lets the WebView load every URL itself.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }
    @Override public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {}
    @Override public void onFormResubmission(WebView view, Message dontResend, Message resend) {}
    @Override public void onPageUpdated(WebView view, String url) {}
    @Override public void onViewReady(WebView view) {}
    @Override public void onScaleChanged(WebView view, float oldScale, float newScale) {}
    @Override public void onHideCustomView() {}
    @Override public void onRequestFocus(WebView view, Message dontResend, Message resend) {}
    /**
     * Returning false means no new window is created for window.open or target links.
     */
    @Override public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) { return false; }
    @Override public Bitmap getDefaultVideoPoster() { return null; }
    @Override public void onReceivedTitle(WebView view, String title) {}
    @Override public void onPermissionRequest(PermissionRequest request) {}
    @Override public void onClientCertRequest(WebView view, ClientCertRequest request) {}
    @Override public void onReceivedIcon(WebView view, Bitmap icon) {}

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against any container.
        return LayoutInflater.from(activity).inflate(LayoutRes.tersearch_video_loading_progress, null);
    }

    @Override public void onPageAction(WebView view, String url, String content, String title) {}
    @Override public void onUnhandledKeyEvent(WebView view, KeyEvent event) {}
    @Override public void onPageCommitVisible(WebView view) {}
    @Override public void onLoadComplete(WebView view, String url, boolean isReload) {}
    @Override public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {}
    @Override public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {}
    /**
     * Returning null from both overloads lets the WebView fetch every resource from the network as
     * usual.
     */
    @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) { return null; }
    @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) { return null; }
    @Override public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) { return false; }
    @Override public void onReceivedError(String url, int statusCode, String description) {}
    @Override public void onReceivedError(WebView view, int returnCode, String description, String failingUrl) {}
    @Override public void onProgressChanged(WebView view, int newProgress) {}
    @Override public void onShowFileChooser(ValueCallback<String[]> filePathCallback) {}

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true tells the WebView that the app shows the dialog and will complete the
        // JsResult; false hands the alert back to the default handling.
        if (activity != null) {
            WebDialogs.showAlertDialog(activity, url, message, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (activity != null) {
            WebDialogs.showConfirmDialog(activity, url, message, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (activity != null) {
            // The JsPromptResult goes to the same confirm dialog helper used for onJsConfirm, and
            // defaultValue is not passed along.
            WebDialogs.showConfirmDialog(activity, url, message, result);
            return true;
        }
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (activity != null) {
            // The page-leave prompt also uses the confirm dialog, so the user's choice in that
            // dialog settles the JsResult.
            WebDialogs.showConfirmDialog(activity, url, message, result);
            return true;
        }
        return false;
    }

    // Hosts the user has already accepted are remembered together with the accepted certificate
    // and proceed without asking again as long as the same certificate is presented
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler errorHandler, SslError error, String certDetails) {
        // With empty certDetails the method returns before any dialog or any call on the handler.
        if (TextUtils.isEmpty(certDetails)) return;
        if (certHashes == null) certHashes = new ArrayList<Integer>();

        // The host comes from parsing certDetails with UrlHandler, not from the view's current
        // URL.
        final String host = UrlHandler.extractHost(certDetails);
        final String fingerprint = certificateFingerprint(error);

        // A silent proceed needs a non-null fingerprint, the host hash in the list, and an equal
        // stored fingerprint; for example, a host accepted with fingerprint A that later presents
        // B fails the equals check and gets the dialog again.
        if (fingerprint != null && certHashes.contains(host.hashCode())
                && fingerprint.equals(acceptedCerts.get(host))) {
            errorHandler.proceed();
        } else {
            // The callback runs later, on the user's choice; both cancel paths reject the load,
            // and host and fingerprint are final so the anonymous class can capture them.
            WebDialogs.showSslErrorDialog(activity, new WebDialogs.SslDialogCallback() {
                @Override
                public void onCancel() {
                    errorHandler.cancel();
                }

                @Override
                public void cancel() {
                    errorHandler.cancel();
                }

                @Override
                public void proceed() {
                    errorHandler.proceed();
                    // The host hash is recorded even when the fingerprint is null, but with no
                    // stored fingerprint the check above can never pass, so that host is asked
                    // again next time.
                    certHashes.add(host.hashCode());
                    if (fingerprint != null) acceptedCerts.put(host, fingerprint);
                }
            });
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the certificate's encoded bytes, or null when there is
     * no certificate, no bytes in the saved bundle, or no SHA-256 provider.
     */
    private static String certificateFingerprint(SslError error) {
        if (error == null || error.getCertificate() == null) return null;
        // saveState writes the encoded certificate into a Bundle, and the bytes are read back
        // under the x509-certificate key; if that entry is absent the method returns null.
        byte[] der = SslCertificate.saveState(error.getCertificate()).getByteArray("x509-certificate");
        if (der == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(der);
            StringBuilder sb = new StringBuilder();
            // Each signed byte prints as two hex digits, so byte -1 becomes "ff" and the 32-byte
            // digest gives a 64-character string.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
