package app.splash.device.notch;

// Whether the screen has a notch, as the splash found it.
public final class NotchState {
    private static boolean hasNotch;

    public static void setHasNotch(boolean value) {
        hasNotch = value;
    }
}
