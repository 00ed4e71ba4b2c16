// Stand-in for the OpenID (OUID) SDK's service provider, not served by the registry: this device has no OpenID
// service.
package openid.aidl;

import android.content.Context;

public class Ouid {
    public boolean initialize(Context context) {
        return false;
    }

    public String getValue(Context context, String key) {
        return "";
    }

    public static final class Holder {
        public static final Ouid provider = new Ouid();
    }
}
