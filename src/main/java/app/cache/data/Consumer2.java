package app.cache.data;

/**
 * 作用：Consumer2接口
 * <p>
 */
public interface Consumer2<T> {

    void accept(T t);
}
