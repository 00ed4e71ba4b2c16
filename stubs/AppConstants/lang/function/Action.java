// Stand-in for kotlin.jvm.functions.Function0 under another name; a kind of it.
package AppConstants.lang.function;

import kotlin.jvm.functions.Function0;

public interface Action<R> extends Function0<R> {
}
