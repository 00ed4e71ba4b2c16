package app.wallpaper.main.core.util;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import support.lang.internal.PageCache;

public final class JsonSupplier extends PageCache<JSONObject> implements Function0<JSONObject> {

    public static final JsonSupplier INSTANCE = new JsonSupplier();

    public JsonSupplier() {
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        return new JSONObject();
    }
}
