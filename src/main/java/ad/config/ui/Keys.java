/*
 * Reads two ad unit ids from the free_use_ap.prop store through SyncFacade, with an empty-string
 * default and a null result turned into an empty string, so neither getter returns null.
 */
package ad.config.ui;

import app.broadcast.model.SyncFacade;

public final class Keys {
    public static final Keys INSTANCE = new Keys();
    public static final String FILE = "free_use_ap.prop";
    public static final String  GM_ID_KEY = "rew_free_use_gm_id";
    public static final String  AM_ID_KEY = "rew_free_use_am_id";

    public String getGmId() {
        String value = SyncFacade.INSTANCE.get(FILE,GM_ID_KEY,"");
        return value != null ? value : "";
    }

    public String getAmId() {
        String value = SyncFacade.INSTANCE.get(FILE,AM_ID_KEY,"");
        return value != null ? value : "";
    }
}
