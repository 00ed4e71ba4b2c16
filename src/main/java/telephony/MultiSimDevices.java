/*
 * Lists per-slot device IDs through the public TelephonyManager, and uses the slot count to decide
 * whether the phone has more than one slot. On API 23 and later, both the count and the IDs come
 * from public methods. Below that, the count comes from SubscriptionManager and the per-slot
 * getDeviceId is called by reflection.
 */
package telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MultiSimDevices {

    public final TelephonyManager telephonyManager;
    /**
     * -1 when the count could not be read on older releases. getDeviceIds and isAvailable treat
     * any value below 2 as a phone without multiple slots.
     */
    public final int phoneCount;

    @TargetApi(22)
    public MultiSimDevices(Context context) {
        telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (Build.VERSION.SDK_INT >= 23) {
            phoneCount = telephonyManager.getPhoneCount();
        } else {
            
            int count = -1;
            try {
                // Only Error is caught, which covers a method or class missing on the running
                // release; exceptions propagate to the caller.
                count = SubscriptionManager.from(context).getActiveSubscriptionInfoCountMax();
            } catch (Error ignored) {
            }
            phoneCount = count;
        }
    }

    @SuppressWarnings("JavaReflectionMemberAccess") 
    public final List<String> getDeviceIds() {
        if (phoneCount > 1) {
            List<String> imeis = new ArrayList<>(phoneCount);
            if (Build.VERSION.SDK_INT >= 23) {
                for (int i = 0; i < phoneCount; i++) {
                    imeis.add(telephonyManager.getDeviceId(i));
                }
            } else {
                // If reflection fails partway, the IDs added so far are still returned, so the
                // list can hold fewer than phoneCount entries, or none at all.
                try {
                    Method method = TelephonyManager.class.getMethod("getDeviceId", int.class);
                    for (int i = 0; i < phoneCount; i++) {
                        imeis.add((String) method.invoke(telephonyManager, i));
                    }
                } catch (Exception ignored) {
                }
            }
            return imeis;
        }
        return null;
    }

    public final boolean isAvailable() {
        return phoneCount > 1;
    }
}
