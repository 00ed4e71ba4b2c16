/*
 * Request callback for flat wallpaper lists: it writes num and startFrom into the supplied
 * JSONObject and adds classifyId only when it is not -1. Example: (15, 0, -1) yields
 * {"num":15,"startFrom":0}, while (15, 0, 7) also gets "classifyId":7. It returns Unit, and put
 * failures are rethrown unchanged.
 */
package app.core.tagcache;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperRequestOptionalFn extends Lambda implements Function1 {
    public final int num;
    public final long startFrom;
    public final int classifyId;

    public WallpaperRequestOptionalFn(int num, long startFrom, int classifyId) {
        super(1);
        this.num = num;
        this.startFrom = startFrom;
        this.classifyId = classifyId;
    }

    public final void apply(JSONObject jsonObject) {
        try {
            jsonObject.put("num", num);
            jsonObject.put("startFrom", startFrom);
            // -1 表示不按分类筛选
            if (classifyId != -1) {
                jsonObject.put("classifyId", classifyId);
            }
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
