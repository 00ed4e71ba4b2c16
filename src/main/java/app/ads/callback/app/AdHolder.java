package app.ads.callback.app;

import com.google.common.base.Optional;
import com.google.common.primitives.Longs;

/**
 * Reads a number from a config value.
 */
public final class AdHolder {

    // Absent when the value is missing or not a whole number.
    public static Optional<Long> get(String value) {
        return Optional.fromNullable(value == null ? null : Longs.tryParse(value.trim()));
    }
}
