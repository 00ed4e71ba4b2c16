// Stand-in for the GroMore (com.bytedance.msdk) SDK: GDT options of an ad slot; the placeholder uses none.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotGDTOption {

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
