package app.core2;

/**
 * An action on a value that answers whether it was carried out.
 */
public interface Predicate2<T> {

    boolean call(T t);
}
