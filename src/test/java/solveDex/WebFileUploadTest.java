package solveDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.search.webpermission.WebPermissionDialog;

// Job 23: a page's file input opens the picker and gets the picked file back; its location request asks the user.
@RunWith(RobolectricTestRunner.class)
public class WebFileUploadTest {
    private WebViewActivity activity;
    private WebView web;

    @Before
    public void openThePage() {
        Intent intent = new Intent(AppStartTest.agreed(), WebViewActivity.class);
        intent.putExtra("extra_url", "https://example.org/upload.html");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        web = activity.webView;
    }

    @Test
    public void opensThePickerAndHandsBackThePickedFile() {
        Uri[][] received = new Uri[1][];
        // What the WebView does for <input type="file" accept="image/*">.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> received[0] = value, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);
        assertEquals(4375, picker.requestCode);
    }

    @Test
    public void aLocationRequestAsksTheUserAndHandsBackTheAnswer() {
        boolean[] allowed = new boolean[1];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.org",
                (origin, allow, retain) -> allowed[0] = allow);
        WebPermissionDialog prompt = (WebPermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.tvDesc.getText().toString().startsWith("https://example.org "));
        prompt.tvConfirm.performClick();
        assertTrue(allowed[0]);
    }
}
