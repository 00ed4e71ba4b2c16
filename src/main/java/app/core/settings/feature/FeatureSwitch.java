package app.core.settings.feature;

/**
 * Whether the order list's refund opens the app's own refund page; off unless set, and then the refund
 * opens the refund web page.
 */
public final class FeatureSwitch {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
