// Stand-in for kotlin.ResultKt (createFailure) under another name; hands on to it.
package AppConstants;

import kotlin.ResultKt;

public final class FailureFactory {
    public static Object fromError(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
