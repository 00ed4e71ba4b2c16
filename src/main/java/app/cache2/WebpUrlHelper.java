/*
 * Rewrites image URLs to request WebP by adding a format=webp query parameter. toWebp leaves a URL
 * unchanged when it already ends in "webp", doesn't start with "http", or contains a listed host.
 */
package app.cache2;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class WebpUrlHelper {
    public static final ArrayList<String> hosts = CollectionsKt.arrayListOf(new String[]{
            "https://platform-lookaside.fbsbx.com/"
    });

    /**
     * Case-sensitive substring match against each entry in hosts.
     */
    public static final boolean containsHost(String url) {
        if (url == null) return false;

        for (String host : hosts) {
            if (StringsKt.contains(url, host, false)) {
                return true;
            }
        }
        return false;
    }

    public static final String toWebp(String url) {
        if (url == null) {
            return "";
        }
        if (StringsKt.endsWith(url, "webp", false) || !StringsKt.startsWith(url, "http", false) || containsHost(url)) {
            return url;
        }

        boolean containsQuery = StringsKt.contains(url, "?", false);
        String prefix = containsQuery ? "&" : "?";
        return url + prefix + "format=webp";
    }
}
