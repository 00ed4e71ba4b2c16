// Stand-in: the vendor OAID support check, not served by a registry: this device offers no OAID.
package sdk.device.id.oaid.support;

import android.content.Context;

public final class OaidSupportHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
