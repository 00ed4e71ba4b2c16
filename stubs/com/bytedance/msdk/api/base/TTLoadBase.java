// Stand-in for the GroMore (com.bytedance.msdk) SDK: base of its ads. No ad network bids here, so
// there is no eCPM to report.
package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public abstract class TTLoadBase {
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
