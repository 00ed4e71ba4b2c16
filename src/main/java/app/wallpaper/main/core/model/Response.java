/*
 * Generic response wrapper that Gson fills from JSON, keeping the payload of type T from the
 * "data" key and exposing it through getData. The mask constructor lets callers pass only some
 * arguments and take defaults for the rest.
 */
package app.wallpaper.main.core.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Response<T> {
    @SerializedName("data")
    public T data;


    public Response(Integer result, Integer  code, String  msg, T data, String reqId) {
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    // Uses defaults for the arguments whose bits are set in mask.
    public Response(Integer result, Integer code, String msg, Object data, String reqId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 9 sets bits 1 and 8, so result becomes 0 and data becomes null, while
        // code, msg and reqId pass through unchanged.
        this((mask & 1) != 0 ? Integer.valueOf(0) : result, (mask & 2) != 0 ? Integer.valueOf(0) : code, (mask & 4) != 0 ? null : msg, (T) ((mask & 8) != 0 ? null : data), (mask & 16) != 0 ? null : reqId);
    }

    public Response() {
        // 31 is 1+2+4+8+16, so all five arguments take their defaults and data starts out null.
        this(null, null, null, null, null, 31, null);
    }

    public final void setResult(Integer result) {
    }
}
