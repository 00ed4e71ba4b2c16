package app.cache.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * 作用：Result
 * <p>
 */
public final class Result<T> implements Serializable {
    @Nullable
    public final Object value;

    public Result(@Nullable Object value){
        this.value=value;
    }

    /**
     * 创建成功
     *
     * @param value 返回值
     * @param <T>   泛型
     * @return 返回成功
     */
    public static <T> Result<T> success(@NonNull T value) {
        return new Result(value);
    }

    /**
     * 创建失败
     *
     * @param throwable 失败信息
     * @return 返回失败
     */
    @NonNull
    public static Object createFailure(Throwable throwable) {
        return new Failure(throwable);
    }

    /**
     * 封装错误
     *
     * @param throwable 失败信息
     * @param <T>       泛型
     * @return 返回结果
     */
    public static <T> Result<T> error(@NonNull Throwable throwable) {
        return new Result(createFailure(throwable));
    }

    /**
     * 判断是否成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        return !(value instanceof Failure);
    }

    /**
     * 成功接收
     *
     * @param consumer 接收器
     * @return 返回
     */
    @NonNull
    public Result<T> onSuccess(@NonNull Consumer2<T> consumer) {
        if (isSuccess()) {
            consumer.accept((T) value);
        }
        return this;
    }

    /**
     * 获取失败信息
     *
     * @return 失败信息
     */
    public Optional<Throwable> getError() {
        if (value instanceof Failure) {
            return Optional.of(((Failure) value).getError());
        }
        return Optional.absent();
    }

    /**
     * 失败接收
     *
     * @param consumer 接收器
     * @return 返回
     */
    @NonNull
    public Result<T> onFailure(@NonNull Consumer2<Throwable> consumer) {
        Optional<Throwable> throwableOptional = getError();
        if (throwableOptional.isPresent()) {
            consumer.accept(throwableOptional.get());
        }
        return this;
    }

    public static class Failure implements Serializable {
        @NonNull
        public final Throwable error;

        /**
         * 获取错误信息
         *
         * @return Throwable
         */
        @NonNull
        public Throwable getError() {
            return error;
        }

        /**
         * 构造方法
         *
         * @param throwable 错误信息
         */
        public Failure(@NonNull Throwable throwable) {
            this.error = throwable;
        }
    }
}
