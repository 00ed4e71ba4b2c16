/*
 * Null-safe emptiness check that treats a null array and a zero-length array alike.
 */
package app.core.cache.util;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ActivityHolder {
    public static <T> boolean isEmpty(@Nullable final T[] array) {
        return array == null || array.length == 0;
    }

}
