/*
 * Holds one ad transaction's values, with order, transaction and result identifiers, in final
 * public fields and writes them to an Android Bundle under StringTable.decrypt keys. saveTo
 * follows the same sequence of puts as ReceiptParams but adds no PercentileCache entry, and the
 * superclass receives a different constant. Device identifiers are read from DeviceIds each time
 * saveTo runs.
 */
package app.params;

import android.os.Bundle;

import device.identifier.DeviceIds;
import app.common.params.device.support.ActivityHolder;
import core.params.common.StringTable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefundParams extends AdRegistry {
    public final String sessionId;
    public final String placement;
    public final String adUnit;
    public final long timestamp;
    public final Double price;
    public final String networkName;
    public final Boolean isTest;
    public final String currency;
    public final String requestId;
    public final String orderId;
    public final String transactionId;
    public final Integer resultCode;
    public final ActivityHolder holder;

    public RefundParams(String sessionId, String placement, String adUnit, long timestamp, Double price, String networkName, Boolean isTest, String currency, String requestId, String orderId, String transactionId, Integer resultCode, ActivityHolder holder) {
        // AdRegistry gets this class's own constant, distinct from the ones in PaymentParams and
        // ReceiptParams.
        super(84024181);
        this.sessionId = sessionId;
        this.placement = placement;
        this.adUnit = adUnit;
        this.timestamp = timestamp;
        this.price = price;
        this.networkName = networkName;
        this.isTest = isTest;
        this.currency = currency;
        this.requestId = requestId;
        this.orderId = orderId;
        this.transactionId = transactionId;
        this.resultCode = resultCode;
        this.holder = holder;
    }

    // Each bit set in mask replaces the matching optional parameter with null.
    public RefundParams(String sessionId, String placement, String adUnit, long timestamp, Double price, String networkName, Boolean isTest, String currency, String requestId, String orderId, String transactionId, Integer resultCode, ActivityHolder holder, int mask, DefaultConstructorMarker marker) {
        // mask bits map to parameter positions from zero, so mask 0x802 passes null for placement
        // and resultCode; sessionId, adUnit, timestamp, price and networkName have no bit and are
        // always kept.
        this(sessionId, (mask & 2) != 0 ? null : placement, adUnit, timestamp, price, networkName,
                (mask & 0x40) != 0 ? null : isTest, (mask & 0x80) != 0 ? null : currency,
                (mask & 0x100) != 0 ? null : requestId, (mask & 0x200) != 0 ? null : orderId,
                (mask & 0x400) != 0 ? null : transactionId, (mask & 0x800) != 0 ? null : resultCode,
                (mask & 0x1000) != 0 ? null : holder);
    }

    @Override
    public void saveTo(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, StringTable.decrypt(""));
        bundle.putString(StringTable.decrypt(""), sessionId);
        bundle.putString(StringTable.decrypt(""), adUnit);
        bundle.putString(StringTable.decrypt(""), placement);
        bundle.putLong(StringTable.decrypt(""), timestamp);

        bundle.putString(StringTable.decrypt(""), networkName);
        bundle.putString(StringTable.decrypt(""), orderId);
        bundle.putString(StringTable.decrypt(""), transactionId);
        // Integer code written as decimal text, or a null string when absent, so the key always
        // holds a String type.
        bundle.putString(StringTable.decrypt(""), resultCode == null ? null : resultCode.toString());

        // Key omitted when isTest is null; otherwise one of two decoded strings is stored.
        if (isTest != null) {
            bundle.putString(StringTable.decrypt(""), StringTable.decrypt(isTest ? "" : ""));
        }

        // Identifiers are pulled from DeviceIds on each call, so they reflect the device at save
        // time rather than at construction.
        bundle.putString(StringTable.decrypt(""), DeviceIds.getId());
        bundle.putString(StringTable.decrypt(""), DeviceIds.getType());

        // Guard needed because putDouble takes a primitive and unboxing a null price would throw
        // NullPointerException.
        if (price != null) {
            bundle.putDouble(StringTable.decrypt(""), price);
        }

        bundle.putString(StringTable.decrypt(""), currency);
        bundle.putString(StringTable.decrypt(""), requestId);

        if (price != null) {
            bundle.putDouble(StringTable.decrypt(""), price);
        }

        // Only the value of ActivityHolder.getCode is saved; with no holder the key is absent.
        if (holder != null) {
            bundle.putInt(StringTable.decrypt(""), holder.getCode());
        }
    }
}
