package device.identifier;

import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

// The device id the ad events carry, and the name of its kind.
public final class DeviceIds {
    public static String getId() {
        return AppContext.getSeed();
    }

    public static String getType() {
        return StringDecryptor.decrypt("");
    }
}
