// Stand-in for kotlin.ResultKt (createFailure) under another name; hands on to it.
package runtime;

import kotlin.ResultKt;

public final class ResultFactory {
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
