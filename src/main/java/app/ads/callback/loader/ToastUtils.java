/*
 * Wraps a JSONObject holding a Context's package name and a publisher string. The nested Builder,
 * exposed as the static Companion, creates it, and FlatBufferRequest later serializes the JSON.
 * The constructors taking DefaultConstructorMarker only forward, ignoring the marker.
 */
package app.ads.callback.loader;

import android.content.Context;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.camera.home.StringDecryptor;

public final class ToastUtils {
    public static final Builder Companion = new Builder(null);

    public final JSONObject json;

    /**
     * json is not null-checked here; build always passes a freshly made object.
     */
    public ToastUtils(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public ToastUtils(JSONObject json, DefaultConstructorMarker marker) {
        this(json);
    }

    public static final class Builder {

        public Builder() {
        }

        public final ToastUtils build(Context context, String publisher) {
            try {
                Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));

                JSONObject json = new JSONObject();
                String app = context.getPackageName();
                // putOpt skips an entry whose value is null, so a null publisher leaves its key
                // out instead of failing.
                json.putOpt(StringDecryptor.decrypt(""), app);
                json.putOpt(StringDecryptor.decrypt(""), publisher);

                return new ToastUtils(json, null);
            } catch (Throwable throwable) {
                // Any failure, a JSONException included, is rethrown unchanged rather than
                // wrapped; sneakyThrow never returns, and the throw keyword is there only because
                // build must end in a return or throw.
                throw sneakyThrow(throwable);
            }
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows the given exception unchanged, checked ones included.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
