/*
 * Reads a system UI version name through reflection on the hidden SystemProperties class, but only
 * on one manufacturer, matched case-insensitively.
 */
package app.util4;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

public class MiuiUtils {

    public static String getMiuiVersion() {
        String manufacturer = Build.MANUFACTURER;
        // Lowercasing lets the equals check match any capitalization of the manufacturer string.
        manufacturer = manufacturer.toLowerCase(Locale.getDefault());

        if (manufacturer.equals("xiaomi")) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method method = cls.getMethod("get", String.class);
                String miuiName = (String) method.invoke(cls, "ro.miui.ui.version.name");
                // Any reflection failure is swallowed and falls through to the empty-string
                // result.
                return miuiName;
            } catch (Exception ignored) {}
        }

        return "";
    }

    public static String getVersion() {
        return getMiuiVersion();
    }
}
