/*
 * Below the SDK check, lifts the runtime's finalizer time limit by reflection on java.lang.Daemons
 * internals. One brand, matched case-insensitively, has its watchdog daemon instance stopped;
 * every other brand gets the finalize limit field set to Long.MAX_VALUE. Any reflection failure is
 * printed and ignored.
 */
package app.calendar;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FinalizerWatchdogDisabler {

    public static void disable() {
        if (Build.VERSION.SDK_INT >= 0x18) { // Android 7.0
            return;
        }
        if (Build.BRAND.equalsIgnoreCase("oppo")) {
            try {
                Class clz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // stop is looked up on the superclass and invoked on the value of the static
                // INSTANCE field, read with a null receiver.
                Method stopMethod = clz.getSuperclass().getDeclaredMethod("stop");
                stopMethod.setAccessible(true);
                Field instance = clz.getDeclaredField("INSTANCE");
                instance.setAccessible(true);
                Object inst = instance.get(null);
                stopMethod.invoke(inst);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Class clz = Class.forName("java.lang.Daemons");
                Field field = clz.getDeclaredField("MAX_FINALIZE_NANOS");
                field.setAccessible(true);
                // The static field is written with a null receiver.
                field.set(null, Long.MAX_VALUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // The object form the Kotlin callers reach it by.
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        /**
         * Delegates to the static method, so both routes run the same checks.
         */
        public void disable() {
            FinalizerWatchdogDisabler.disable();
        }
    }
}
