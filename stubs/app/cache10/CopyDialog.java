// Stand-in: the crash SDK's own stats events, handed to the stats SDK's event log.
package app.cache10;

import android.os.Bundle;

import base.warmup.core.ActivityAttachListener;

public final class CopyDialog {

    public static void send(int eventId, Bundle data) {
        ActivityAttachListener.log("crash", eventId, data);
    }
}
