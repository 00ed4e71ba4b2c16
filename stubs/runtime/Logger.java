// Stand-in for kotlin.Result under another name: a result is its value or a failure from ResultKt.createFailure.
package runtime;

public final class Logger {
    public static final Level DEFAULT_LEVEL = new Level();

    // Result.constructor-impl: the result is the value itself.
    public static Object log(Object value) {
        return value;
    }

    // Stands for Result.Companion.
    public static final class Level {
    }
}
