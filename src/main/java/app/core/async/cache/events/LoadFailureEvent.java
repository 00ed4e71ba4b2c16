package app.core.async.cache.events;

import android.os.Bundle;

import app.params.AdRegistry;
import core.params.common.StringTable;
import kotlin.jvm.internal.DefaultConstructorMarker;

// The ad load-failure event RetryingLoader sends: the placement, its age, and the failure's code and message.
public final class LoadFailureEvent extends AdRegistry {
    public final String adUnit, adId, type, code, message, extra, title;
    public final long elapsed;

    // Each bit set in mask replaces the matching optional parameter with null; the others are unused.
    public LoadFailureEvent(String adUnit, String adId, String type, long elapsed, String code, String message,
                            String extra, String title, Object p8, Object p9, Object p10, Object p11, Object p12,
                            Object p13, int mask, DefaultConstructorMarker marker) {
        super(0);
        this.adUnit = adUnit;
        this.adId = adId;
        this.type = type;
        this.elapsed = elapsed;
        this.code = code;
        this.message = message;
        this.extra = (mask & 0x40) != 0 ? null : extra;
        this.title = title;
    }

    @Override
    public void saveTo(Bundle bundle) {
        bundle.putString(StringTable.decrypt(""), adUnit);
        bundle.putString(StringTable.decrypt(""), adId);
        bundle.putString(StringTable.decrypt(""), type);
        bundle.putLong(StringTable.decrypt(""), elapsed);
        bundle.putString(StringTable.decrypt(""), code);
        bundle.putString(StringTable.decrypt(""), message);
        bundle.putString(StringTable.decrypt(""), title);
    }
}
