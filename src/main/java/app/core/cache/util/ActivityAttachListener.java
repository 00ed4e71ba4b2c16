/*
 * Finds the one element of a collection that matches a predicate, failing when there is none or
 * more than one.
 */
package app.core.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.NoSuchElementException;

import app.camera.home.StringDecryptor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ActivityAttachListener {
    public static @NonNull <T> T findSingle(@NonNull final Collection<? extends T> iterable, @NonNull final Predicate<T> predicate) {
        Preconditions.checkNotNull( iterable );
        Preconditions.checkNotNull( predicate );
        T result = null;
        boolean found = false;
        for (final T element : iterable) {
            if (predicate.apply(element)) {
                // A second match throws at once without scanning the rest; for example [2, 4] with
                // an is-even predicate fails on 4, while [1, 2, 3] returns 2.
                if (found) {
                    throw new IllegalArgumentException(StringDecryptor.decrypt( "" ));
                }
                found = true;
                result = element;
            }
        }
        // The found flag, not the result, marks success.
        if (!found) {
            throw new NoSuchElementException(StringDecryptor.decrypt( "" ));
        }
        return result;
    }
}
