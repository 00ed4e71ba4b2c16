// Stand-in for kotlin.Result under another name: a result is its value or a failure from ResultKt.createFailure.
package AppConstants;

public final class Result {
    public static final Companion companion = new Companion();

    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object success(Object value) {
        return value;
    }

    public static Result consume(Object value) {
        return new Result(value);
    }

    public static final class Companion {
    }
}
