package app.core.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdHolder {

    /**
     * Returns an {@code Optional} containing the {@code long} value represented by the specified
     * {@code String} or an absent {@code Optional} if the {@code String} is null, empty or cannot
     * be parsed as a {@code long}.
     *
     * @param string a {@code String} representation of a {@code long} value
     */
    @NonNull
    public static Optional<Long> parseLong(@Nullable final String string) {
        if (Strings.isNullOrEmpty(string)) return Optional.absent();
        try {
            return Optional.of( Long.parseLong( string ) );
        } catch (final NumberFormatException ignored) {
            return Optional.absent();
        }
    }

}
