/*
 * Process-wide map from tag to holder; take removes as it returns, so each holder is handed out
 * once, otherwise null.
 */
package app.ui.pager.host;

import java.util.HashMap;

public class AdManager {
    public static HashMap<String, ActivityHolder> holders = new HashMap<>();
    public static ActivityHolder take(String tag) {
        return holders.remove(tag);
    }
    public static void remove(String tag) {
        holders.remove(tag);
    }
}
