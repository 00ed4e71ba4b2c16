package solveDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.cache8.AppContext;
import app.ui.files.UploadFileProvider;

import app.init.AppStarter;

// Job 23: a page's file input opens the picker and gets the picked file back.
@RunWith(RobolectricTestRunner.class)
public class WebFileUploadTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Before
    public void initAppContext() {
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "", false, "", 0, 0);
        // The manifest's upload provider (requested for the lead's manifest merge).
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName();
        provider.name = UploadFileProvider.class.getName();
        provider.packageName = app.getPackageName();
        provider.applicationInfo = app.getApplicationInfo();
        provider.grantUriPermissions = true;
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS",
                app.getResources().getIdentifier("upload_file_paths", "xml", app.getPackageName()));
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
    }

    @Test
    public void opensThePickerAndHandsBackThePickedFile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("extra_url", "https://example.org/upload.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.webView;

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
}
