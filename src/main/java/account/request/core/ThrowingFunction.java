/*
 * A two-way transform: apply maps values of type E, applyReverse maps values of type T, and either
 * may throw.
 */
package account.request.core;

public interface ThrowingFunction<E, T> {
    public E apply(final E t) throws Exception;

    public T applyReverse(final T t) throws Exception;
}
