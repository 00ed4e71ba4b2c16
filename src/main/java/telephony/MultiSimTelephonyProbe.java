/*
 * Reaches android.telephony.MultiSimTelephonyManager by reflection, taking up to two per-slot
 * instances from its static getDefault(int) during construction, and later asks each instance for
 * its device ID. probeClass is set only when getDefault resolves and filling ends without an
 * unexpected error.
 */
package telephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MultiSimTelephonyProbe {

    public final Class<?> probeClass;
    /**
     * Holds the results of getDefault(0) and getDefault(1). An entry stays null if filling stopped
     * before reaching it.
     */
    public final Object[] instances = new Object[2];

    public MultiSimTelephonyProbe() {
        Class<?> clazz = null;
        try {
            Class<?> found = Class.forName("android.telephony.MultiSimTelephonyManager");

            Method getDefault = found.getMethod("getDefault", int.class);
            getDefault.setAccessible(true);

            try {
                for (int i = 0; i < instances.length; i++) {
                    instances[i] = getDefault.invoke(null, i);
                }

            } catch (ArrayIndexOutOfBoundsException ignored) {
                // stop filling on an out-of-range index
            } catch (InvocationTargetException e) {
                // An out-of-range slot raised inside getDefault arrives wrapped in
                // InvocationTargetException. Only that cause is tolerated; any other cause is
                // rethrown to the outer catch, which leaves probeClass null.
                if (!(e.getCause() instanceof ArrayIndexOutOfBoundsException)) {
                    throw e;
                }
                // stop filling on an out-of-range index
            }
            // Reached whether the loop finished or stopped on an out-of-range slot, so the class
            // can be kept with no instances at all. isAvailable checks for that case.
            clazz = found;

        } catch (Exception ignored) {
        }
        probeClass = clazz;
    }

    @SuppressWarnings("JavaReflectionMemberAccess") 
    public final List<String> getDeviceIds() {
        if (probeClass != null) {
            try {
                Method method = probeClass.getMethod("getDeviceId");

                ArrayList<String> imeis = new ArrayList<>();
                for (Object instance : instances) {
                    if (instance != null) {
                        // Null slots are skipped, so the list may hold a single ID. A failure on
                        // any invocation discards the whole list and returns null.
                        imeis.add((String) method.invoke(instance));
                    }
                }
                return imeis;

            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public final boolean isAvailable() {
        return probeClass != null && (instances[0] != null || instances[1] != null);
    }
}
