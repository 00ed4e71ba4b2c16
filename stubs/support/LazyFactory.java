// Stand-in for kotlin.LazyKt (lazy) under another name; hands on to it.
package support;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static <T> Lazy<T> create(LazyMode mode, Function0<? extends T> initializer) {
        return new Lazy<>(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer));
    }
}
