/*
 * Sends events on the "neptune" channel through AppContext, but only when this device falls inside
 * the rollout for a feature id. The first overload can skip that check. When it does check, it
 * takes the feature id from a config value whose default is 10.
 */
package app.image4;

import android.os.Bundle;

import app.cache8.AppContext;
import app.device2.RolloutBucketer;

public class NeptuneSender {

    public static void send(int event, Bundle data, boolean checkFeatureGate) {
        if (checkFeatureGate) {
            // Integer.parseInt throws NumberFormatException on a non-numeric config value, so such
            // a value stops the send with an exception.
            int featureId = Integer.parseInt(AppContext.getConfigValue("yGMhWU0", String.valueOf(10)));
            if (!RolloutBucketer.isInRollout(AppContext.getContext(), featureId)) return;
        }
        AppContext.sendEvent("neptune", event, data);
    }

    public static void send(int event, Bundle data, int featureId) {
        if (!RolloutBucketer.isInRollout(AppContext.getContext(), featureId)) return;
        AppContext.sendEvent("neptune", event, data);
    }
}
