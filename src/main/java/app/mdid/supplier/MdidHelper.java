package app.mdid.supplier;

import app.experiment.OaidFetchTask;
import bolts.Task;

// Starts the OAID lookup once the privacy terms are agreed; the id is fetched on a background thread.
public final class MdidHelper {
    public static void init() {
        Task.callInBackground(OaidFetchTask.INSTANCE);
    }
}
