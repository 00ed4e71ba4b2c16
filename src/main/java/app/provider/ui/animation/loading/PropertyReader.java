package app.provider.ui.animation.loading;

import android.text.TextUtils;

import app.broadcast.model.SyncFacade;

/**
 * The effect button's cloud settings per ad type: which effect runs (0 none, 1 spread, 2 breath,
 * 3 water ripple) and, when set, the comma-separated ad keys it runs for (unset: every key).
 */
public final class PropertyReader {
    public static final String FILE = "effect_button.prop";

    public static int getEffectType(int adType) {
        try {
            return Integer.parseInt(SyncFacade.getProp(FILE, "effect_type_" + adType, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String[] getAdKeys(int adType) {
        String keys = SyncFacade.getProp(FILE, "ad_keys_" + adType, null);
        return keys == null ? null : TextUtils.split(keys, ",");
    }
}
