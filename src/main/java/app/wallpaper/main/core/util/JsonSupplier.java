/*
 * Singleton no-argument function that returns a new empty JSONObject on each invoke; AdManager
 * uses it to create its JSON store.
 */
package app.wallpaper.main.core.util;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonSupplier extends Lambda<JSONObject> implements Function0<JSONObject> {

    public static final JsonSupplier INSTANCE = new JsonSupplier();

    public JsonSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final JSONObject invoke() {
        return new JSONObject();
    }
}
