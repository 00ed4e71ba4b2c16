package app.model;

import org.json.JSONObject;

import app.lantazo.AbPlanConfig;

/**
 * The VIP plan of the A/B config (ab_plan_cfg.json): whether the new-user plan (guide, then paywall)
 * is on, and the daily free uses before and after the first day. instance.getConfig() is the plan
 * AbPlanConfig holds, null until one is parsed.
 */
public final class VipConfig {
    public static final VipConfig instance = new VipConfig(new JSONObject());

    public final boolean enabled;
    public final int dailyLimit;
    public final int dailyLimitWithin;

    public VipConfig(JSONObject cfgJson) {
        enabled = cfgJson.optBoolean("enable");
        dailyLimit = cfgJson.optInt("dailyLimit");
        dailyLimitWithin = cfgJson.optInt("dailyLimitWithin");
    }

    public VipConfig getConfig() {
        return AbPlanConfig.instance().getValue();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getDailyLimitWithin() {
        return dailyLimitWithin;
    }
}
