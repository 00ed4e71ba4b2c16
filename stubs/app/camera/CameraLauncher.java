// Stand-in: the stats SDK's event entry under a renamed class; each event the app dispatches goes to the SDK's log.
package app.camera;

import android.os.Bundle;

import base.warmup.core.ActivityAttachListener;

public final class CameraLauncher {

    public static void init(int eventId, Bundle data) {
        ActivityAttachListener.log("", eventId, data);
    }
}
