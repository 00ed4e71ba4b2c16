package app.core.activity;

// Holds whether the automatic permission request may run; AutoPermissionRequest turns it on after its delay.
public final class ActivityHolder {
    public static volatile boolean autoPermissionEnabled;

    public static void setAutoPermissionEnabled(boolean enabled) {
        autoPermissionEnabled = enabled;
    }
}
