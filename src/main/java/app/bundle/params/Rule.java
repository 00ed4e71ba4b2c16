package app.bundle.params;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class Rule<K, T> {

    /**
     * Check the result of key by this rule
     *
     * @param key the key
     * @return the result's check value
     */
    @NonNull
    public final Optional<T> evaluate(@NonNull K key) {
        if (matches(key)) {
            return apply(key);
        }
        return Optional.absent();
    }

    /**
     * Check current key is avaliable
     *
     * @param key the key
     * @return check result
     */
    public abstract boolean matches(@NonNull K key);

    /**
     * Check the result of key
     *
     * @param key the key
     * @return the result's check value
     */
    @NonNull
    public abstract Optional<T> apply(@NonNull K key);

}
