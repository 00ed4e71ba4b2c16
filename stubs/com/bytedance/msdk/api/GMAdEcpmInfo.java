// Stand-in for the GroMore (com.bytedance.msdk) SDK: the eCPM details of a shown ad.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String adnName;
    public String adNetworkRitId;
    public String preEcpm;

    public String getAdnName() {
        return adnName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
