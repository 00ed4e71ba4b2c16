package app.params;

import android.os.Bundle;

import app.common.params.device.support.ActivityHolder;
import core.params.common.StringTable;
import device.identifier.DeviceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

// The ad "saved" event, of the same shape as ReceiptParams; its event id is not in the first commit.
public final class SavedParams extends AdRegistry {
    public final String sessionId, placement, adUnit, networkName, currency, requestId, orderId, transactionId;
    public final long timestamp;
    public final Double price;
    public final Boolean isTest;
    public final Integer resultCode;
    public final ActivityHolder holder;

    // Each bit set in mask replaces the matching optional parameter with null, as in ReceiptParams.
    public SavedParams(String sessionId, String placement, String adUnit, long timestamp, Double price, String networkName, Boolean isTest, String currency, String requestId, String orderId, String transactionId, Integer resultCode, ActivityHolder holder, int mask, DefaultConstructorMarker marker) {
        super(0);
        this.sessionId = sessionId;
        this.placement = (mask & 2) != 0 ? null : placement;
        this.adUnit = adUnit;
        this.timestamp = timestamp;
        this.price = price;
        this.networkName = networkName;
        this.isTest = (mask & 0x40) != 0 ? null : isTest;
        this.currency = (mask & 0x80) != 0 ? null : currency;
        this.requestId = (mask & 0x100) != 0 ? null : requestId;
        this.orderId = (mask & 0x200) != 0 ? null : orderId;
        this.transactionId = (mask & 0x400) != 0 ? null : transactionId;
        this.resultCode = (mask & 0x800) != 0 ? null : resultCode;
        this.holder = (mask & 0x1000) != 0 ? null : holder;
    }

    @Override
    public void saveTo(Bundle bundle) {
        bundle.putString(StringTable.decrypt(""), sessionId);
        bundle.putString(StringTable.decrypt(""), adUnit);
        bundle.putString(StringTable.decrypt(""), placement);
        bundle.putLong(StringTable.decrypt(""), timestamp);
        bundle.putString(StringTable.decrypt(""), networkName);
        bundle.putString(StringTable.decrypt(""), orderId);
        bundle.putString(StringTable.decrypt(""), DeviceIds.getId());
        if (price != null) {
            bundle.putDouble(StringTable.decrypt(""), price);
        }
    }
}
