// Stand-in for the GroMore (com.bytedance.msdk) SDK: Baidu options of an ad slot; the placeholder uses none.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
