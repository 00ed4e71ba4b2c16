package app.lantazo;

import org.json.JSONObject;

/**
 * A remote config held in memory: the subclass names its config file and parses its JSON into the value.
 */
public abstract class ActivityAttachListener<T> {
    private T value;

    public abstract String getFileName();

    public abstract T parse(JSONObject cfgJson);

    public final T getValue() {
        return value;
    }

    public final void setValue(T value) {
        this.value = value;
    }
}
