// Stand-in for kotlin.Lazy under the same simple name; hands on to the one LazyFactory made.
package runtime;

public final class Lazy<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    Lazy(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
