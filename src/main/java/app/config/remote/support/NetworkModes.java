package app.config.remote.support;

// The load mode of an ad type. The first commit holds no switch that turns a type off, so each resolves enabled.
public final class NetworkModes {
    public enum Mode { ENABLED, DISABLED }

    public static Mode resolve(String type) {
        return Mode.ENABLED;
    }
}
