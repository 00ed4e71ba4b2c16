// Stand-in for kotlin.Unit under another name; the one value, printed as kotlin.Unit.
package runtime;

import kotlin.Unit;

public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
