package app.ads.callback.app;

import java.util.Map;

/**
 * Helpers for the product id to ad position id mapping.
 */
public final class Photo {

    public static boolean isEmpty(Map<String, String> map) {
        return map == null || map.isEmpty();
    }

    public static String toText(Map<String, String> map) {
        return String.valueOf(map);
    }
}
