// Stand-in for kotlin.ResultKt (createFailure) under another name; hands on to it.
package runtime;

import kotlin.ResultKt;

public final class ErrorInfo {
    public static Object fromThrowable(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
