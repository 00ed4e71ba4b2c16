package browser.intent;

import android.net.Uri;

/**
 * URL helpers for the web screens.
 */
public class UrlHandler {

    public static String extractHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }
}
