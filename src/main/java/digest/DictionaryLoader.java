package digest;

/**
 * Marks the ad SDK's start as done; SdkConfigHelper.init calls it last.
 */
public final class DictionaryLoader {
    public static boolean started;

    public static void start() {
        started = true;
    }
}
