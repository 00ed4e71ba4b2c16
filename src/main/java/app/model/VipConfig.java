package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
    public final int watchLimit;
    public final int shareLimit;
    // The unlock dialog's settings per unlock type (AdPresenter's TYPE_NONE, TYPE_ONE, TYPE_TWO).
    public final List<RewardInfo> noneRewards;
    public final List<RewardInfo> oneRewards;
    public final List<RewardInfo> twoRewards;

    public VipConfig(JSONObject cfgJson) {
        enabled = cfgJson.optBoolean("enable");
        dailyLimit = cfgJson.optInt("dailyLimit");
        dailyLimitWithin = cfgJson.optInt("dailyLimitWithin");
        watchLimit = cfgJson.optInt("watchLimit");
        shareLimit = cfgJson.optInt("shareLimit");
        noneRewards = rewards(cfgJson.optJSONArray("noneRewards"));
        oneRewards = rewards(cfgJson.optJSONArray("oneRewards"));
        twoRewards = rewards(cfgJson.optJSONArray("twoRewards"));
    }

    private static List<RewardInfo> rewards(JSONArray array) {
        List<RewardInfo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) list.add(new RewardInfo(item));
        }
        return list;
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

    public int getWatchLimit() {
        return watchLimit;
    }

    public int getShareLimit() {
        return shareLimit;
    }

    public List<RewardInfo> getNoneRewards() {
        return noneRewards;
    }

    public List<RewardInfo> getOneRewards() {
        return oneRewards;
    }

    public List<RewardInfo> getTwoRewards() {
        return twoRewards;
    }
}
