/*
 * Request callback for the tag list endpoint: it receives the request JSONObject, adds no fields
 * and returns Unit so it fits the Function1 slot of AccountRouter.request.
 */
package app.core.tagcache;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonValidator extends Lambda implements Function1 {
    public static final JsonValidator INSTANCE = new JsonValidator();

    public JsonValidator() {
        super(1);
    }

    public final void apply(JSONObject jsonObject) {
        // 分类列表请求无需额外参数
    }

    @Override
    public Object invoke(Object obj) {
        apply((JSONObject) obj);
        return Unit.INSTANCE;
    }
}
