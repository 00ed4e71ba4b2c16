// Stand-in: Guava's Iterables.find under another name; hands on to it.
package app.metrics.core.app;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

public final class ActivityAttachListener {
    public static <T> T find(Iterable<T> iterable, Predicate<? super T> predicate) {
        return Iterables.find(iterable, predicate);
    }
}
