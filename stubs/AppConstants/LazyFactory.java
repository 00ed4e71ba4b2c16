// Stand-in for kotlin.LazyKt (lazy) under another name; hands on to it.
package AppConstants;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static <T> Lazy<T> of(Function0<? extends T> initializer) {
        return new Lazy<>(LazyKt.lazy(initializer));
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return new Lazy<>(LazyKt.lazy(initializer));
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return new Lazy<>(LazyKt.lazy(initializer));
    }
}
