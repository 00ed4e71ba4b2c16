// Stand-in for kotlin.jvm.functions.Function1 under another name; a kind of it.
package runtime.platform.functions;

import kotlin.jvm.functions.Function1;

public interface UnaryCallback<P1, R> extends Function1<P1, R> {
}
