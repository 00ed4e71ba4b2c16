// Stand-in: the mediation SDK's (org.hulk.mediation) base of a native ad presenter: its unit id, whether it
// is destroyed, and the SDK-wide cap on ads shown (never reached here).
package config.provider;

public abstract class SupportChecker extends IdProvider<Object> {
    public boolean destroyed;

    public boolean isSupported() {
        return destroyed;
    }

    public static boolean isLimitReached() {
        return false;
    }
}
