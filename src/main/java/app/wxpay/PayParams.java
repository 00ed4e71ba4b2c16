/*
 * Holds the ten string fields of a WeChat pay request as final values and compares them field by
 * field. PayManager reads wechatId, partnerId and prepayId in buildRequest, and hands wechatId and
 * wechatSecret to PayConfig in sendPay. The other fields are only stored, compared, hashed and
 * printed. Empty strings, not nulls, are the expected filler: the no-argument and mask
 * constructors supply them, and hashCode needs every field non-null.
 */
package app.wxpay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayParams {
    public final String wechatId;
    public final String wechatSecret;
    public final String partnerId;
    public final String prepayId;
    public final String packageValue;
    public final String nonceStr;
    public final String timeStamp;
    public final String sign;
    public final String signType;
    public final String extData;

    public final String getPrepayId() {
        return this.prepayId;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getWechatId() {
        return this.wechatId;
    }

    public final String getWechatSecret() {
        return this.wechatSecret;
    }

    /**
     * Stores each argument as given, with no checks, so a null passed here later makes hashCode
     * throw NullPointerException.
     */
    public PayParams(String wechatId, String wechatSecret, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign, String signType, String extData) {
        this.wechatId = wechatId;
        this.wechatSecret = wechatSecret;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.signType = signType;
        this.extData = extData;
    }

    // Each set bit in the mask replaces the matching argument with an empty string.
    public PayParams(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n (value 2^n) covers argument n+1. For mask 5 (1 + 4), wechatId and partnerId become
        // empty and the other eight pass through. The last test is written with == 0, but it has
        // the same effect as the others.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7, (i & 128) != 0 ? "" : str8, (i & 256) != 0 ? "" : str9, (i & 512) == 0 ? str10 : "");
    }

    public PayParams() {
        // Mask 1023 sets all ten bits, so every null passed here is replaced and each field ends
        // up an empty string.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayParams)) {
            return false;
        }
        PayParams payParams = (PayParams) other;
        // Checks fields in declaration order and stops at the first mismatch; Intrinsics.areEqual
        // also counts two nulls as equal.
        if (!Intrinsics.areEqual(this.wechatId, payParams.wechatId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wechatSecret, payParams.wechatSecret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerId, payParams.partnerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prepayId, payParams.prepayId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageValue, payParams.packageValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonceStr, payParams.nonceStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, payParams.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, payParams.sign)) {
            return false;
        }
        // The last two checks are folded together: the result is true only when both signType and
        // extData match.
        if (Intrinsics.areEqual(this.signType, payParams.signType)) {
            return Intrinsics.areEqual(this.extData, payParams.extData);
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field.hashCode(), matching equals
        // so that equal objects hash alike; a null field throws here.
        return (((((((((((((((((this.wechatId.hashCode() * 31) + this.wechatSecret.hashCode()) * 31) + this.partnerId.hashCode()) * 31) + this.prepayId.hashCode()) * 31) + this.packageValue.hashCode()) * 31) + this.nonceStr.hashCode()) * 31) + this.timeStamp.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.signType.hashCode()) * 31) + this.extData.hashCode();
    }

    public String toString() {
        // The label reads WechatPayRes rather than the class name; all ten fields follow in
        // declaration order.
        return "WechatPayRes(wechatId=" + this.wechatId + ", wechatSecret=" + this.wechatSecret + ", partnerId=" + this.partnerId + ", prepayId=" + this.prepayId + ", packageValue=" + this.packageValue + ", nonceStr=" + this.nonceStr + ", timeStamp=" + this.timeStamp + ", sign=" + this.sign + ", signType=" + this.signType + ", extData=" + this.extData + ')';
    }
}
