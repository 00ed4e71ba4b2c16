/*
 * Request callback for the banner endpoint. AccountRouter.request hands it a JSONObject, and it
 * sets "bannerTypeList" to a one-element JSON array holding 5 and returns Unit as a Function1
 * must. Checked exceptions from parsing or put are rethrown unchanged through rethrow$.
 */
package app.core.tagcache;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerTypeInjector extends Lambda implements Function1 {
    public static final BannerTypeInjector INSTANCE = new BannerTypeInjector();

    public BannerTypeInjector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        apply((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void apply(JSONObject jsonObject) {
        try {
            // A new JSONArray is parsed on every call, so each request gets its own array
            // instance.
            jsonObject.put("bannerTypeList", new JSONArray("[5]"));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
