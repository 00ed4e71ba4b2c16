/*
 * When invoked, fills the request JSON object with a single id field. getAiPaintResult uses it as
 * the body that fetches one record's results. A JSONException from put is rethrown unchecked
 * through sneakyThrow rather than wrapped.
 */
package app.paint.api;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteByIdBody extends Lambda implements Function1 {
    public final String id;

    public DeleteByIdBody(String id) {
        super(1);
        this.id = id;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            it.put("id", id);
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
