package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.cache8.AppContext;

import app.init.AppStarter;

// Job 22: a web page opens its URL, and the page's bridge calls reach the plugins and get answers.
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Before
    public void initAppContext() {
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "", false, "", 0, 0);
    }

    private String prompt(WebView web, String service, String action, String callbackId) {
        // What the bundled bridge script sends through prompt() for JS_BRIDGE_PLUGINS[service][action].
        JsPromptResult result = new JsPromptResult(answered -> { });
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "{}",
                "__jsExec__:[\"" + service + "\",\"" + action + "\",\"" + callbackId + "\"]", result);
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void loadsThePageAndAnswersBridgeCalls() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("extra_url", "https://example.org/vip.html");
        intent.putExtra("extra_title", "VIP");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.webView;
        assertEquals("https://example.org/vip.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("VIP", activity.privacyTv.getText().toString());

        String goods = prompt(web, "IAP", "godsList", "cb1");
        assertTrue(goods, goods.startsWith("javascript:") && goods.contains("cb1") && goods.contains("list"));

        String unknown = prompt(web, "Nope", "anything", "cb2");
        assertTrue(unknown, unknown.contains("cb2") && unknown.contains("no such plugin: Nope"));
    }
}
