/*
 * Reads the device IDs of slots 0 and 1 through a system service named "phone_msim" and the class
 * android.telephony.MSimTelephonyManager, both reached by reflection. The constructor resolves the
 * class and asks whether multi-SIM is enabled. getDeviceIds uses both results to decide whether to
 * query the two slots.
 */
package telephony;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MSimTelephony {

    public final Object service;
    public final Class<?> telephonyClass;
    /**
     * 1 means multi-SIM is enabled and 0 means it is disabled. -1 means the service, the class or
     * the query was unavailable.
     */
    public final int multiSimEnabled;

    public MSimTelephony(Context context) {
        service = context.getSystemService("phone_msim");
        if (service != null) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException ignored) {
            }

            telephonyClass = clazz;

            int i = -1;
            try {
                // If the class lookup failed, clazz is null and getMethod throws
                // NullPointerException. The catch turns this into -1, and telephonyClass is null
                // as well.
                i = ((Boolean) clazz.getMethod("isMultiSimEnabled").invoke(service)) ? 1 : 0;
            } catch (Exception ignored) {
            }
            multiSimEnabled = i;

        } else {
            telephonyClass = null;
            multiSimEnabled = -1;
        }
    }

    @SuppressWarnings("JavaReflectionMemberAccess") 
    public final List<String> getDeviceIds() {
        // An unknown state (-1) is still tried; only an explicit 0 skips the lookup. A reflection
        // failure on either slot returns null instead of a partial list.
        if (telephonyClass != null && multiSimEnabled != 0) {
            try {
                Method method = telephonyClass.getMethod("getDeviceId", int.class);
                return Arrays.asList((String) method.invoke(service, 0),
                        (String) method.invoke(service, 1));

            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public final boolean isAvailable() {
        return telephonyClass != null;
    }
}
