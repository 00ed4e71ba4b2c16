/*
 * Configures a bridge between a WebView and native plugins through chained setters. init() then
 * creates the injector and plugin manager, attaches them to this bridge, registers the queued
 * plugin entries and passes on the callback. Setters and addPlugin must run before init(), which
 * consumes the plugin list. release() tears down the injector and plugins, and notifyCustomAction
 * pushes events into the page's JavaScript.
 */
package jsbridge.webview;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.web.impl.BridgeInjector;
import app.bridge.plugin.PluginEntry;
import app.bridge.plugin.AccountLoginAgent;
import app.web.jsbridge.api.BaseBridge;
import app.web.jsbridge.commands.BridgeCallback;

public class JsBridge extends BaseBridge {

    /**
     * hold Activity reference
     */
    public WeakReference<Activity> activityRef;

    /**
     * plugin manager
     */
    public AccountLoginAgent pluginManager;

    /**
     * WebView client
     */
    public WebViewClient webViewClient = null;


    /**
     * WebChromeClient
     */
    public WebChromeClient webChromeClient = null;

    /**
     * injector
     */
    public BridgeInjector injector;

    /**
     * registered plugin entries, handed over in init()
     */
    public List<PluginEntry> plugins = new ArrayList<>(20);

    /**
     * Bridge callback
     */
    public BridgeCallback bridgeCallback;

    public WebView webView;

    /**
     * Throws NullPointerException if setActivity was never called. Returns null once the weakly
     * held activity has been garbage-collected.
     */
    public Activity getActivity() {
        return this.activityRef.get();
    }

    public JsBridge setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }


    /**
     * add plugin
     */
    public JsBridge addPlugin(String refName, Class clazz) {
        // Entries with a null class or an empty name are skipped without notice, and only the
        // class name string is stored. plugins is null after init(), so every call must come
        // before it.
        if (clazz != null && !TextUtils.isEmpty(refName) && !TextUtils.isEmpty(refName)) {
            PluginEntry entry = new PluginEntry(refName, clazz.getName());
            plugins.add(entry);
        }

        return this;
    }

    /**
     * webChromeClient
     */
    public JsBridge setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
        return this;
    }

    /**
     * webViewClient
     */
    public JsBridge setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        return this;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public WebView getWebView() {
        return webView;
    }

    public void init() {
        this.injector = new BridgeInjector();
        pluginManager = new AccountLoginAgent();
        this.injector.attach(this, pluginManager);

        // make sure the activity is not null
        if (getActivity() != null) {
            // With no live activity, the plugin manager never receives the entries, yet the list
            // below is still discarded.
            pluginManager.init(getActivity().getApplicationContext(), plugins);
        }

        // Only a callback set before init() reaches the injector.
        if (bridgeCallback != null) {
            injector.setCallback(bridgeCallback);
        }

        plugins.clear();
        plugins = null;


    }


    /**
     * bridgeCallback
     */
    public JsBridge setBridgeCallback(BridgeCallback callback) {
        this.bridgeCallback = callback;
        return this;
    }


    public void notifyCustomAction(String action, JSONObject params, ValueCallback<String> evaluateCallback) {
        // Does nothing without a WebView or below KITKAT, and params must be non-null. For action
        // "open" and params {"a":1}, the script ends in listenCustomAction("open", {"a":1}). A
        // null action becomes the quoted string "null".
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // the action is passed as an escaped string literal
            webView.evaluateJavascript("javascript:JS_BRIDGE_PLUGINS.Base.listenCustomAction(" + JSONObject.quote(String.valueOf(action)) + ", " + params.toString() + ")", evaluateCallback);
        }
    }


    public JsBridge setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    /**
     * release all the resources
     */
    public void release() {
        // Each part is torn down only if init() created it, so calling release() before init()
        // does nothing.
        if (injector != null) {
            injector.release();
        }

        if (pluginManager != null) {
            pluginManager.destroyPlugins();
        }

    }

    public WebViewClient getWebViewClient() {
        return this.webViewClient;
    }
}
