/*
 * Request callback that writes num, startFrom and classifyId into the JSONObject handed over by
 * AccountRouter.request, then returns Unit. All three fields are always sent, and a JSONException
 * from put is rethrown unchanged. The constructor order is (num, startFrom, classifyId), which
 * fetchWallpapers fills as (tag, usage, classifyId).
 */
package app.core.tagcache;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperRequestFn extends Lambda implements Function1 {
    public final int num;
    public final long startFrom;
    public final int classifyId;

    public WallpaperRequestFn(int num, long startFrom, int classifyId) {
        super(1);
        this.num = num;
        this.startFrom = startFrom;
        this.classifyId = classifyId;
    }

    public final void apply(JSONObject jsonObject) {
        try {
            jsonObject.put("num", num);
            jsonObject.put("startFrom", startFrom);
            jsonObject.put("classifyId", classifyId);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    @Override
    public Object invoke(Object obj) {
        apply((JSONObject) obj);
        return Unit.INSTANCE;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
