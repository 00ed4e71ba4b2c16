package app.share.util.options;

import android.os.Bundle;

/**
 * A share option's model: its key, its type number and its fields as a bundle.
 */
public abstract class ActivityAttachListener {
    public abstract String getKey();

    public abstract int getType();

    public abstract Bundle toBundle();
}
