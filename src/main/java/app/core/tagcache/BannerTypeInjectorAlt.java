/*
 * Request callback with the same effect as BannerTypeInjector, used on the cache-fallback path. It
 * sets "bannerTypeList" on the JSONObject it receives to a one-element array holding 5 and returns
 * Unit. A JSONException from parsing or put is rethrown unchanged.
 */
package app.core.tagcache;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerTypeInjectorAlt extends Lambda implements Function1 {
    public static final BannerTypeInjectorAlt INSTANCE = new BannerTypeInjectorAlt();

    public BannerTypeInjectorAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        apply((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void apply(JSONObject jsonObject) {
        try {
            jsonObject.put("bannerTypeList", new JSONArray("[5]"));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
