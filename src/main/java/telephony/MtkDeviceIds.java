/*
 * Reads two per-slot device IDs on phones whose telephony classes expose GEMINI_SIM_1 and
 * GEMINI_SIM_2 constants. The constructor reads those constants by reflection, first from Phone
 * and then from PhoneConstants, and keeps them as slot indexes. getDeviceIds calls a one-int
 * device-ID method with each index, and getDeviceIdsViaManagerEx builds a TelephonyManagerEx
 * instance to pass to it. hasSim1Index reports whether the constants were found.
 */
package telephony;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MtkDeviceIds {

    public final Context context;
    public final int sim1Index;
    public final int sim2Index;

    public MtkDeviceIds(Context context) {
        this.context = context;
        
        int gemini = readStaticInt("com.android.internal.telephony.Phone", "GEMINI_SIM_1");
        String holder = "com.android.internal.telephony.Phone";
        // fall back to PhoneConstants when Phone has no GEMINI_SIM_1
        if (gemini < 0) {
            holder = "com.android.internal.telephony.PhoneConstants";
            gemini = readStaticInt(holder, "GEMINI_SIM_1");
            // Neither class has the constant, so both indexes are set to -1 and GEMINI_SIM_2 is
            // never read.
            if (gemini < 0) {
                sim1Index = -1;
                sim2Index = -1;
                return;
            }
        }
        sim1Index = gemini;
        // GEMINI_SIM_2 is read from whichever class supplied GEMINI_SIM_1, and becomes -1 if that
        // class lacks it.
        sim2Index = readStaticInt(holder, "GEMINI_SIM_2");
    }

    /**
     * Returns -1 on any failure: the class or public field is missing, the value is not an
     * Integer, or the value is null when unboxed. A constant whose real value is -1 therefore
     * looks the same as a missing one.
     */
    public static int readStaticInt(String className, String fieldName) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            field.setAccessible(true);
            return (Integer) field.get(null);
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Both slots must succeed, because an exception on either returns null. If sim2Index is -1,
     * that -1 is still passed to the method for the second slot.
     */
    public final List<String> getDeviceIds(Class<?> telephony, Object instance, String methodName) {
        try {
            Method method = telephony.getMethod(methodName, int.class);
            String imei1 = (String) method.invoke(instance, sim1Index);
            String imei2 = (String) method.invoke(instance, sim2Index);
            return Arrays.asList(imei1, imei2);
        } catch (Exception ignored) {
            return null;
        }
    }

    public final boolean hasSim1Index() {
        return sim1Index >= 0;
    }

    public final List<String> getDeviceIdsViaManagerEx() {
        try {
            // Any failure to load the class or construct the instance returns null.
            Class<?> clazz = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
            Object instance = constructor.newInstance(context);
            return getDeviceIds(clazz, instance, "getDeviceId");
        } catch (Exception ignored) {
            return null;
        }
    }
}
