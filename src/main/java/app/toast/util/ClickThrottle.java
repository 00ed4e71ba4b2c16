/*
 * Global click throttle. isElapsed returns true and restarts the timer only when more than the
 * given number of milliseconds has passed since the last accepted click. isClickAllowed applies a
 * 500 ms window.
 */
package app.toast.util;

public class ClickThrottle {

    public static long lastClickTime;

    public static boolean isElapsed(final long millis) {
        final long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) > millis) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public static boolean isClickAllowed() {
        return isElapsed(500L);
    }

}
