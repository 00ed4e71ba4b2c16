package device.probe;

// The lists the device probes match against. The first commit hides their entries (like its
// StringDecryptor strings), so the lists are empty here and match nothing.
public final class DeviceProbe {
    // Lowercase CPU model names of high-end devices, matched in /proc/cpuinfo.
    public static final String[] CPU_KEYWORDS = {};

    public static final class Constants {
        // Path fragments of injected libraries, matched in /proc/self/maps.
        public static final String[] SUSPICIOUS_PATHS = {};
    }
}
