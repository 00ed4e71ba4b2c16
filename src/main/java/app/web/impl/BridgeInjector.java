package app.web.impl;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;

import app.bridge.plugin.AccountLoginAgent;
import app.bridge.plugin.AdManager;
import app.bridge.plugin.NativeToEngineQueue;
import app.bridge.plugin.PluginResult;
import app.bridge.webview.webview.AdRegistry;
import app.web.jsbridge.api.BaseBridge;
import app.web.jsbridge.commands.BridgeCallback;
import app.web.jsbridge.session.BridgeSession;
import app.webview.jsbridge.JsBridge;

/**
 * Ties a bridge's WebView to the plugins: wraps its clients, answers the page's prompt() calls
 * from chaos.js and sends plugin results back through the queue.
 */
public class BridgeInjector implements BridgeSession.PluginContext {

    // The prefixes chaos.js puts in front of prompt()'s default value.
    public static final String EXEC_PREFIX = "__jsExec__:";
    public static final String INIT_PREFIX = "__jsExec_init__:";

    public BaseBridge bridge;
    public AccountLoginAgent pluginManager;
    public AdManager execBridge;
    public NativeToEngineQueue queue;
    public BridgeCallback callback;
    public boolean ready;
    public final Set<String> injectedUrls = new HashSet<String>();

    public void attach(BaseBridge bridge, AccountLoginAgent pluginManager) {
        this.bridge = bridge;
        this.pluginManager = pluginManager;
        this.queue = new NativeToEngineQueue(this);
        queue.addConsumer(new JsBridge());
        pluginManager.setQueue(queue);
        this.execBridge = new AdManager(pluginManager);
        WebView webView = bridge.getWebView();
        webView.setWebViewClient(new ChaosWebViewClient(this, bridge.getWebViewClient()));
        webView.setWebChromeClient(new AdRegistry(this, bridge.getWebChromeClient()));
    }

    public void setCallback(BridgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public BridgeCallback getCallback() {
        return callback;
    }

    @Override
    public Activity getActivity() {
        return bridge.getActivity();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void runScript(String script) {
        WebView webView = bridge.getWebView();
        if (webView != null) {
            webView.loadUrl(script);
        }
    }

    public boolean isInjected(String url) {
        return injectedUrls.contains(url);
    }

    public void markInjected(String url) {
        injectedUrls.add(url);
    }

    /**
     * A new page has its own script context: it is injected and announces itself again.
     */
    public void reset() {
        injectedUrls.clear();
        ready = false;
    }

    /**
     * Returns the prompt's answer for a bridge call, or null for a prompt of the page's own.
     * message holds the JSON args, defaultValue the prefix and [service, action, callbackId].
     */
    public String handlePrompt(String url, String message, String defaultValue) {
        if (defaultValue == null) {
            return null;
        }
        if (defaultValue.startsWith(INIT_PREFIX)) {
            ready = true;
            return "";
        }
        if (!defaultValue.startsWith(EXEC_PREFIX)) {
            return null;
        }
        try {
            JSONArray call = new JSONArray(defaultValue.substring(EXEC_PREFIX.length()));
            String service = call.getString(0);
            String action = call.getString(1);
            String callbackId = call.isNull(2) ? null : call.getString(2);
            if (pluginManager.getPlugin(service) == null) {
                queue.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION, "no such plugin: " + service), callbackId);
                return "";
            }
            String result = execBridge.login(service, action, message, callbackId);
            return result == null ? "" : result;
        } catch (JSONException e) {
            return "";
        }
    }

    public void release() {
        if (queue != null) {
            queue.handler.removeCallbacksAndMessages(null);
        }
        callback = null;
        ready = false;
    }
}
