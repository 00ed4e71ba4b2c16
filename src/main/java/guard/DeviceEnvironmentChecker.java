package guard;

// The hook checks' encoded names, decoded with NibbleSwap. The first commit hides their bytes (like its
// StringDecryptor strings), so they are empty here.
public final class DeviceEnvironmentChecker {
    public static final class Constants {
        // A hook framework's class, loaded through the system class loader.
        public static final byte[] ENCODED_CLASS_NAME = {};
        // A hook framework's stack frame marker.
        public static final byte[] ENCODED_STACK_MARKER = {};
    }
}
