// Stand-in for the GroMore (com.bytedance.msdk) SDK: what the app lets the SDK read.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract boolean isCanUsePhoneState();
}
