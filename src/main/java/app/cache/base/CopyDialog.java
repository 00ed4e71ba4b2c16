package app.cache.base;

import android.content.Intent;

import app.cache8.AppContext;
import app.experiment.SyncCore;

/**
 * An event of the cloud config. postEvent sends it to the app's processes as a broadcast that
 * EventReceiver hands to handleEvent.
 */
public enum CopyDialog {
    // The user's tags changed, so other config values may apply.
    USER_TAGS_UPDATED;

    public static final class ServiceController {

        public static String getNetworkAction() {
            return "act_cloud_event";
        }

        public static void postEvent(CopyDialog event) {
            Intent intent = new Intent(getNetworkAction());
            intent.setPackage(AppContext.getContext().getPackageName());
            intent.putExtra("ef", event);
            try {
                AppContext.getContext().sendBroadcast(intent);
            } catch (Throwable ignored) {
                // Broadcast failures are ignored
            }
        }

        public static void handleEvent(CopyDialog event) {
            if (event == USER_TAGS_UPDATED) {
                app.cache.base.ServiceController.Companion.setMode(SyncCore.TRY_TICK);
            }
        }
    }
}
