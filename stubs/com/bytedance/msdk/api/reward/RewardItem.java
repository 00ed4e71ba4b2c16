// Stand-in for the GroMore (com.bytedance.msdk) SDK: the reward a rewarded ad hands out.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
