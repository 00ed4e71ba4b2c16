/*
 * Request body for getMyWallpapers. When invoked it writes the paging start, the page size and
 * userId into the JSON object. A JSONException from put is rethrown unchecked rather than wrapped.
 */
package app.paint.api;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyWallpapersBody extends Lambda implements Function1 {
    public final long startFrom;
    public final int num;
    public final String userId;

    public MyWallpapersBody(long startFrom, int num, String userId) {
        super(1);
        this.startFrom = startFrom;
        this.num = num;
        this.userId = userId;
    }

    @Override
    public Object invoke(Object o) {
        fill((JSONObject) o);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject it) {
        try {
            it.put("startFrom", startFrom);
            it.put("num", num);
            it.put("userId", userId);
            // playMode is always the fixed array [0, 1, 2], and no constructor argument changes
            // it.
            JSONArray playModes = new JSONArray();
            playModes.put(0);
            playModes.put(1);
            playModes.put(2);
            it.put("playMode", playModes);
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
