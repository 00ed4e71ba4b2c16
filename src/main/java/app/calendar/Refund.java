/*
 * Immutable value holding a refund's order id, result flag, timestamp and signature. Equality,
 * hash and text are all built from these four fields.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

public final class Refund {
    public final String orderId;
    public final boolean refundResult;
    public final long timestamp;
    public final String signature;

    public Refund(String orderId, boolean refundResult, long timestamp, String signature) {
        this.orderId = orderId;
        this.refundResult = refundResult;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    public boolean isRefundResult() {
        return refundResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Refund)) return false;
        Refund refund = (Refund) o;
        // areEqual accepts null on either side, so two refunds whose order ids are both null
        // compare equal on that field.
        return Intrinsics.areEqual(orderId, refund.orderId) &&
                refundResult == refund.refundResult &&
                timestamp == refund.timestamp &&
                Intrinsics.areEqual(signature, refund.signature);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, over the same four fields
        // equals compares, so equal refunds give equal hashes.
        int result = orderId.hashCode();
        result = 31 * result + (refundResult ? 1 : 0);
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in the form Refund(orderId=..., refundResult=..., timestamp=...,
        // signature=...), including the signature.
        return "Refund(orderId=" + orderId + ", refundResult=" + refundResult + ", timestamp=" + timestamp + ", signature=" + signature + ")";
    }
}
