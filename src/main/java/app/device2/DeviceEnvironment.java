package app.device2;

import android.provider.Settings;

import app.cache8.AppContext;

// Developer options and Wi-Fi debugging (DeviceEnvironmentChecker's "WiFi 调试" check), as this device's settings show them.
public final class DeviceEnvironment {
    public static boolean isDev() {
        return Settings.Global.getInt(AppContext.getContext().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isXposed() {
        return Settings.Global.getInt(AppContext.getContext().getContentResolver(), "adb_wifi_enabled", 0) != 0;
    }
}
