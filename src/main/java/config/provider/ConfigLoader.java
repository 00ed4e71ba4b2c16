package config.provider;

import android.content.Context;

/**
 * Base of the ad SDK adapters. An adapter tells whether its SDK is in the app and starts it when it
 * is initialized; subclasses hook in through {@link #attach} or {@link #init}.
 */
public abstract class ConfigLoader<K, V> {
    public Context context;

    public abstract boolean isAvailable();

    public boolean isEnabled() {
        return isAvailable();
    }

    public final void initialize(Context context) {
        attach(context);
    }

    public void attach(Context context) {
        this.context = context;
        init(context);
    }

    public void init(Context context) {
    }

    /**
     * @return the name reported for this adapter once it is initialized
     */
    public String getValue() {
        return getName();
    }

    public String getName() {
        return getSdkName();
    }

    public String getSdkName() {
        return "";
    }

    public String getKey() {
        return "";
    }

    public String getDisplayName() {
        return "";
    }

    public String getVersion() {
        return "";
    }
}
