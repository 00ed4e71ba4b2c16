package app.lazy.animation.property;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

/**
 * A Property holding float values. Subclasses implement {@link #setValue(Object, float)}
 * to set the value as a primitive float.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class FloatProperty<T> extends Property<T, Float> {

    /**
     * A type-specific setter for fields of type {@code float}.
     */
    public abstract void setValue(T object, float value);

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }

    protected FloatProperty() {
        super(null, null);
    }
}
