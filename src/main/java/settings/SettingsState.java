package settings;

/**
 * Ad settings parsed by app.cache8.ActivityHolder. A limit below 0 means no limit, and -1 is also
 * what the parser gives a missing key, so a fresh state has no limits.
 */
public class SettingsState {

    public final Limits limits = new Limits();
    public final Extras extras = new Extras();

    public static class Limits {
        public int interstitialLimit = -1;
        public int openLimit = -1;
        public int rewardLimit = -1;
        public int nativeLimit = -1;
        public int bannerLimit = -1;
    }

    public static class Extras {
        public int extraOne = -1;
        public int extraTwo = -1;
    }
}
