package app.mdid.supplier;

import app.experiment.OaidFetchTask;
import bolts.Task;
import org.bun.mittmdid.help.MiitHelper;

// Starts the OAID lookup once the privacy terms are agreed; the id is fetched on a background thread.
public final class MdidHelper {
    public static final class Companion {
        // Broadcast when the device ids were looked up anew.
        public static final String ACTION_UPDATE = "act_mdid_update";
    }

    public static void init() {
        Task.callInBackground(OaidFetchTask.INSTANCE);
    }

    // The home calls these on each start; the lookup needs no registration here, and
    // initialize repeats the lookup so the id is fresh.
    public static void register() {
    }

    // Looks the OAID up at once (an empty id on a device that offers none).
    public static String load() {
        return MiitHelper.getOAID();
    }

    public static void initialize() {
        init();
    }
}
