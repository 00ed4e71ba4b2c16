package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import replacement.server.ReplacementServer;

// Job 22: a web page opens its URL, the page's bridge calls reach the plugins and get answers, its alert shows a dialog.
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private WebView web;

    @Before
    public void agreed() {
        AppStartTest.agreed();
        ReplacementServer.start();
    }

    private String prompt(WebView web, String service, String action, String callbackId) {
        // What the bundled bridge script sends through prompt() for JS_BRIDGE_PLUGINS[service][action].
        JsPromptResult result = new JsPromptResult(answered -> { });
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), "{}",
                "__jsExec__:[\"" + service + "\",\"" + action + "\",\"" + callbackId + "\"]", result);
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastLoadedUrl();
    }

    private WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("extra_url", "https://example.org/vip.html");
        intent.putExtra("extra_title", "VIP");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        web = activity.webView;
        return activity;
    }

    @Test
    public void loadsThePageAndAnswersBridgeCalls() {
        WebViewActivity activity = open();
        assertEquals("https://example.org/vip.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("VIP", activity.privacyTv.getText().toString());
        // A secure page loads no subresource over plain HTTP.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        String goods = prompt(web, "IAP", "godsList", "cb1");
        // The server's one group of three goods.
        assertTrue(goods, goods.startsWith("javascript:") && goods.contains("cb1") && goods.contains("vip_week")
                && goods.contains("vip_month") && goods.contains("vip_year"));

        String unknown = prompt(web, "Nope", "anything", "cb2");
        assertTrue(unknown, unknown.contains("cb2") && unknown.contains("no such plugin: Nope"));

        // The plugins plugins.js offers are there (Account's and Reward's actions are hidden strings).
        for (String service : new String[]{"Account", "Reward", "Alex"}) {
            String answer = prompt(web, service, "logEvent", "cb" + service);
            assertFalse(answer, answer.contains("no such plugin: " + service));
        }
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("cbAlex"));
    }

    @Test
    public void thePagesAlertShowsADialog() {
        open();
        boolean[] confirmed = new boolean[1];
        JsResult result = new JsResult(answered -> confirmed[0] = answered.getResult());
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, web.getUrl(), "Saved", result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed[0]);
    }
}
