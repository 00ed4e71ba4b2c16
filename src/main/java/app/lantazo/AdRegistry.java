/*
 * Holds one registry that reads its settings from the file named by getFileName and turns the JSON
 * object into a FilterParams. AdRegistry.instance, Companion.getInstance and
 * InstanceHolder.registry all give the same object.
 */
package app.lantazo;

import org.json.JSONObject;

import app.model.FilterParams;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdRegistry extends ActivityAttachListener<FilterParams> {
    public static final Companion Companion = new Companion(null);
    public static final AdRegistry instance;

    static {
        // The instance is copied from the holder's field, so both references point to the single
        // registry.
        instance = InstanceHolder.INSTANCE.getRegistry();
    }

    public static final AdRegistry getInstance() {
        return instance;
    }

    @Override
    public String getFileName() {
        return "emoji_engine_config.json";
    }

    @Override
    public FilterParams parse(JSONObject obj) {
        // If the FilterParams constructor throws, setValue is skipped, the value stored earlier
        // stays as it was, and null is returned. Every Throwable is caught here, errors included.
        try {
            setValue(new FilterParams(obj));
            return getValue();
        } catch (Throwable t) {
            return null;
        }
    }

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        public static final AdRegistry registry = new AdRegistry();

        public final AdRegistry getRegistry() {
            return registry;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final AdRegistry getInstance() {
            return AdRegistry.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
