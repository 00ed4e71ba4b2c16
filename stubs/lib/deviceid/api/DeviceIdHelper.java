// Stand-in for the vendor device-id library's entry: keeps the tracker and the id supplier it is given.
package lib.deviceid.api;

import app.download.bridge.EventTracker;
import app.mdid.supplier.OaidSupplier;

public final class DeviceIdHelper {
    public static EventTracker tracker;
    public static OaidSupplier handler;

    public static void setTracker(EventTracker t) {
        tracker = t;
    }

    public static void setHandler(OaidSupplier h) {
        handler = h;
    }
}
