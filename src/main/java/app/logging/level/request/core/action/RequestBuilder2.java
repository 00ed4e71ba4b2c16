package app.logging.level.request.core.action;

import android.os.Bundle;

import app.camera.home.StringDecryptor;

import app.util3.TimestampCache;
import app.logging.level.mode.Mode;

public final class RequestBuilder2 extends BaseLevel {

    public int stage = 0;
    public long timestamp = -1L;

    public RequestBuilder2(String tag, int level, boolean context, boolean debug) {
        super(tag, level, context, debug);
    }

    public Bundle buildBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (timestamp >= 0) {
            bundle.putLong(StringDecryptor.decrypt(""), timestamp);
        }
        return bundle;
    }

    public RequestBuilder2 upgrade() {
        if (level == Mode.STANDARD.ordinal()) {
            level = Mode.EXTENDED.ordinal();
        }
        return this;
    }

    public RequestBuilder2 parseTimestamp(String s) {
        timestamp = TimestampCache.age(s);
        return this;
    }

    public RequestBuilder2 send(int event, Bundle bundle) {
        send(event, buildBundle(bundle), stage, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return this;
    }

    public RequestBuilder2 storeTimestamp(String str) {
        TimestampCache.record(str);
        return this;
    }
}
