package app.ads.callback.app;

/**
 * Which stacks the ad-position cache leaves out of its hit and miss events.
 */
public final class ActivityHolder {

    // A stack with no frames tells nothing, so it is not sent.
    public static boolean isIgnoredTrace(StackTraceElement[] elements) {
        return elements == null || elements.length == 0;
    }
}
