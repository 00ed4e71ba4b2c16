package app.wallpaper.main.core.util;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.home.StringDecryptor;

import support.Lazy;
import support.LazyFactory;
import support.LazyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * AdPresenter that stores every put into one JSONObject reached through jsonLazy and wraps it in
 * ActivityAttachListener on build.
 */
public final class AdManager implements AdPresenter {

    /**
     * JsonSupplier provides the object as a new empty JSONObject.
     */
    public final Lazy jsonLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, JsonSupplier.INSTANCE);

    public AdRegistry build() {
        return new ActivityAttachListener(getJson());

    }

    @Override
    public void put(String key, Object value) throws JSONException {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
        // An existing key is overwritten. org.json throws JSONException for non-finite numbers.
        getJson().put(key, value);
    }

    public final JSONObject getJson() {
        return (JSONObject) this.jsonLazy.getValue();
    }
}
