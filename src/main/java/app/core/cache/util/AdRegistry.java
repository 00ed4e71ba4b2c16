/*
 * Generic supplier contract whose only method returns its value wrapped in a Guava Optional.
 */
package app.core.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

/**
 * 값을 {@code Optional}로 제공하는 인터페이스입니다.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdRegistry<T> {
    @NonNull Optional<T> get();
}
