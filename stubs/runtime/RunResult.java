// Stand-in for kotlin.Result under another name: a result is its value or a failure from ResultKt.createFailure.
package runtime;

public final class RunResult {
    private final Object value;

    private RunResult(Object value) {
        this.value = value;
    }

    public static Object constructorImpl(Object value) {
        return value;
    }

    public static RunResult boxImpl(Object value) {
        return new RunResult(value);
    }
}
