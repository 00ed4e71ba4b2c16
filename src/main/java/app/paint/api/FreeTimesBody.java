/*
 * Request body for getFreeTimes. When invoked it puts only userId into the JSON object, and a
 * JSONException from put is rethrown unchecked through sneakyThrow.
 */
package app.paint.api;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FreeTimesBody extends Lambda implements Function1 {
    public final String userId;

    public FreeTimesBody(String userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            it.put("userId", userId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
