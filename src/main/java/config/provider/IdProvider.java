package config.provider;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

/**
 * An ad placement as the ad sources see it: its name, its ad unit id and an optional extra.
 */
public abstract class IdProvider<T> {
    public String name;

    public abstract String getUnitId();

    @NonNull
    public Optional<T> getExtra() {
        return Optional.absent();
    }
}
