package app.logging.level.request.core.action;

import android.os.Bundle;
import android.text.TextUtils;

import app.camera.home.StringDecryptor;
import app.logging.level.mode.Mode;
import storage.worker.MessageStore;
import storage.worker.WorkerPool;

public class LogLevel extends BaseLevel {

    public LogLevel(String str, int st, boolean ctx, boolean debug) {
        super(str, st, ctx, debug);
    }

    public static LogLevel of(String tag) {
        return create(tag, false, true);
    }

    public static LogLevel defaultLevel() {
        return create(StringDecryptor.decrypt(""), false, true);
    }

    public static LogLevel create(String tag, boolean duplicate, boolean debug) {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        int st = Mode.STANDARD.ordinal();

        return new LogLevel(tag, st, duplicate, debug);
    }

    public LogLevel withLevel(int level) {
        send(level, null, 0, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return this;
    }

    public RequestBuilder2 toRequestBuilder() {
        return new RequestBuilder2(name, level, context, debug);
    }

    public void writeAsync(final String value) {
        if (value == null || "".equals(value)) {
            return;
        }
        if (StringDecryptor.decrypt("").equals(value) || StringDecryptor.decrypt("").equals(value)) {
            return;
        }
        WorkerPool.POOL.execute(new Runnable() {
            @Override
            public void run() {
                MessageStore.current().write(value);
            }
        });
    }

    public LogLevel withBundle(int level, Bundle bundle) {
        send(level, bundle, 0, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return this;
    }
}
