// Stand-in: the vendor OAID helper, not served by a registry: this device offers no OAID (init answers 0, never ready).
package sdk.device.id.oaid.helper;

import android.content.Context;

public class OaidHelper {

    public int init(Context context, Object listener) {
        return 0;
    }

    public boolean isReady() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
