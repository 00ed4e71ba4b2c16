package base.config.registry;

// Whether the config registry may work; the splash turns it on once the app is entered.
public final class ConfigRegistrarFive {
    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
