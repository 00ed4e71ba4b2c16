/*
 * Returns a Photo status's own delay, first calling Photo.delayFor with its ordinal and ignoring
 * that call's result and any exception it throws.
 */
package app.warmup;

public class DelayUtil {

    public static long getDelay(Photo status) {
        try {
            preload(status.ordinal());
        } catch (Exception ignored) {}
        return (status.delay());
    }
    public static long preload(int returnValue) {
        return Photo.delayFor(returnValue);
    }
}
