package app.web.impl;

import android.webkit.WebView;

/**
 * Adds a script tag for a bundled script to the page; ChaosWebViewClient answers its request.
 */
public class ScriptInjector {

    public static void inject(WebView webView, String script) {
        webView.loadUrl("javascript:(function(){var s=document.createElement('script');s.src='" + script
                + "';(document.head||document.documentElement).appendChild(s);})()");
    }
}
