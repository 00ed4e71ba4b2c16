package app.discover.ads;

import app.lantazo.AbPlanConfig;
import app.model.VipConfig;

// Whether the discover page offers the membership (VIP entry and preview switch): while the A/B VIP plan is on.
public final class AdManager {
    public static boolean isMemberShow() {
        VipConfig config = AbPlanConfig.get().getConfig();
        return config != null && config.isEnabled();
    }
}
