package browser.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

/**
 * WebView helpers: hands a page's download to another app, and fixes the WebView settings.
 */
public class CacheCleaner {

    public static boolean startDownload(Activity activity, String url, String title) {
        if (activity == null || url == null) {
            return false;
        }
        try {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void applySettingsFix(WebSettings settings) {
        settings.setSavePassword(false);
    }
}
