package app.image4;

import android.os.Bundle;

import app.cache8.AppContext;
import app.device2.RolloutBucket;

public class NeptuneSender {

    public static void sendChecked(int event, Bundle data, boolean checkFeatureGate) {
        if (checkFeatureGate) {
            // Rollout id comes from config, defaulting to 10. A non-numeric value throws
            // NumberFormatException to the caller.
            int featureId = Integer.parseInt(AppContext.getConfigValue("yGMhWU0", String.valueOf(10)));
            if (!RolloutBucket.isEnabled(AppContext.getContext(), featureId)) return;
        }
        AppContext.sendEvent("neptune", event, data);
    }

    public static void sendForRollout(int event, Bundle data, int featureId) {
        // Unlike sendChecked, the gate is always applied, using the caller's id.
        if (!RolloutBucket.isEnabled(AppContext.getContext(), featureId)) return;
        AppContext.sendEvent("neptune", event, data);
    }
}
