// Stand-in: PictureSelector's RomUtils (which system's light status bar applies), under the name the status bar helper calls.
package app.picker.camera.camera.statusbar;

import android.os.Build;

public final class RomUtils {
    // 1 MIUI (V6 on), 2 Flyme (4 on), 3 Android M on, 0 none.
    public static int getRomType() {
        if (getMiuiVersion() >= 6) return 1;
        if (getFlymeVersion() >= 4) return 2;
        return Build.VERSION.SDK_INT >= 23 ? 3 : 0;
    }

    public static int getMiuiVersion() {
        return leadingNumber(property("ro.miui.ui.version.name"));
    }

    public static int getFlymeVersion() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        return display.toLowerCase().contains("flyme") ? leadingNumber(display) : 0;
    }

    private static int leadingNumber(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(s == null ? "" : s);
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    private static String property(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
