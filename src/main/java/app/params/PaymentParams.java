/*
 * Holds the values of one ad event as final public fields and writes them into an Android Bundle
 * under keys produced by StringTable.decrypt. The mask constructor lets callers leave optional
 * arguments unset by passing flag bits, then delegates to the full constructor. saveTo also reads
 * SdkConfig.settings, DeviceIds and the PercentileCache singleton when it runs, so those global
 * sources must be ready before it is called.
 */
package app.params;

import android.os.Bundle;

import device.identifier.DeviceIds;
import app.common.params.device.identity.SdkConfig;
import app.common.params.device.support.ActivityHolder;
import app.cache5.PercentileCache;
import core.params.common.StringTable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentParams extends AdRegistry {
    public final String sessionId;
    public final String placement;
    public final String adUnit;
    public final long timestamp;
    public final String networkName;
    public final Double price;
    public final Boolean isTest;
    public final String currency;
    public final String requestId;
    public final Integer width;
    public final Integer height;
    public final ActivityHolder holder;
    public final String extra;

    public PaymentParams(String sessionId, String placement, String adUnit, long timestamp, String networkName, Double price, Boolean isTest, String currency, String requestId, Integer width, Integer height, ActivityHolder holder, String extra) {
        // Each of the three params classes hands AdRegistry its own fixed constant.
        super(84030069);
        this.sessionId = sessionId;
        this.placement = placement;
        this.adUnit = adUnit;
        this.timestamp = timestamp;
        this.networkName = networkName;
        this.price = price;
        this.isTest = isTest;
        this.currency = currency;
        this.requestId = requestId;
        this.width = width;
        this.height = height;
        this.holder = holder;
        this.extra = extra;
    }

    // Each bit set in mask replaces the matching optional parameter with null.
    public PaymentParams(String sessionId, String placement, String adUnit, long timestamp, String networkName, Double price, Boolean isTest, String currency, String requestId, Integer width, Integer height, ActivityHolder holder, String extra, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask matches the k-th parameter counting from zero, so 0x2 is placement and
        // 0x20 is price; for example mask 0x22 builds an object with placement and price null
        // while every other argument passes through unchanged. sessionId, adUnit, timestamp and
        // networkName have no bit and are always kept.
        this(sessionId, (mask & 2) != 0 ? null : placement, adUnit, timestamp, networkName,
                (mask & 0x20) != 0 ? null : price, (mask & 0x40) != 0 ? null : isTest,
                (mask & 0x80) != 0 ? null : currency, (mask & 0x100) != 0 ? null : requestId,
                (mask & 0x200) != 0 ? null : width, (mask & 0x400) != 0 ? null : height,
                (mask & 0x800) != 0 ? null : holder, (mask & 0x1000) != 0 ? null : extra);
    }

    @Override
    public void saveTo(Bundle bundle) {
        // Throws before anything is written if bundle is null, so a failed call leaves no partial
        // entries.
        Intrinsics.checkNotNullParameter(bundle, StringTable.decrypt(""));
        bundle.putString(StringTable.decrypt(""), sessionId);
        bundle.putString(StringTable.decrypt(""), placement);
        bundle.putString(StringTable.decrypt(""), adUnit);
        bundle.putLong(StringTable.decrypt(""), timestamp);

        // This network name comes from the global SdkConfig settings at save time, separately from
        // the networkName field written further down.
        bundle.putString(StringTable.decrypt(""), SdkConfig.settings.networkName);
        bundle.putString(StringTable.decrypt(""), DeviceIds.getId());
        bundle.putString(StringTable.decrypt(""), DeviceIds.getType());

        // The flag is stored as one of two decoded strings rather than a boolean; when isTest is
        // null the key is left out.
        if (isTest != null) {
            bundle.putString(StringTable.decrypt(""), StringTable.decrypt(isTest ? "" : ""));
        }
        bundle.putString(StringTable.decrypt(""), networkName);
        bundle.putString(StringTable.decrypt(""), currency);
        bundle.putString(StringTable.decrypt(""), requestId);
        // Boxed numbers are checked first because putInt and putDouble take primitives, and
        // unboxing null would throw NullPointerException; String fields are put even when null.
        if (width != null) {
            bundle.putInt(StringTable.decrypt(""), width);
        }
        if (height != null) {
            bundle.putInt(StringTable.decrypt(""), height);
        }
        if (price != null) {
            bundle.putDouble(StringTable.decrypt(""), price);
        }
        if (holder != null) {
            bundle.putInt(StringTable.decrypt(""), holder.getCode());
        }
        // Read from the shared PercentileCache instance on each call, so two saves of the same
        // object can store different numbers.
        bundle.putInt(StringTable.decrypt(""), PercentileCache.getInstance().getActiveValue());
        bundle.putString(StringTable.decrypt(""), extra);
    }
}
