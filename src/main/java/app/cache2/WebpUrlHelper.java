package app.cache2;

import java.util.ArrayList;

import u935u932u935u94du924u92f.u924u91au937u935u91a.u92du924u92au932u94du930u930u924u935_2;
import u935u932u935u94du924u92f.u924u91au937u935u91a.u935u932u935u94du924u92f_2;
import u935u932u935u94du924u92f.u935u932u935u94du924u92f.u924u92au92fu93eu915u938u915_2;

public final class WebpUrlHelper {
    public static final ArrayList<String> hosts = u924u92au92fu93eu915u938u915_2.रतयच्ासरव(new String[]{
            "https://platform-lookaside.fbsbx.com/"
    });

    /**
     * Null never matches; hosts are tried in order and the first match returns true.
     */
    public static final boolean containsHost(String url) {
        if (url == null) return false;

        for (String host : hosts) {
            if (u935u932u935u94du924u92f_2.वताव(url, host, false, 2, null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null becomes an empty string. URLs caught by the webp, http or host checks return unchanged;
     * others get format=webp after ? or &.
     */
    public static final String toWebp(String url) {
        if (url == null) {
            return "";
        }
        if (u92du924u92au932u94du930u930u924u935_2.तॉ(url, "webp", false, 2, null) || !u92du924u92au932u94du930u930u924u935_2.थषतकाकक(url, "http", false, 2, null) || containsHost(url)) {
            return url;
        }

        boolean containsQuery = u935u932u935u94du924u92f_2.वताव(url, "?", false, 2, null);
        String prefix = containsQuery ? "&" : "?";
        return url + prefix + "format=webp";
    }
}
