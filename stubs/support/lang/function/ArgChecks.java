// Stand-in for kotlin.jvm.functions.Function1 under another name; a kind of it.
package support.lang.function;

import kotlin.jvm.functions.Function1;

public interface ArgChecks<P1, R> extends Function1<P1, R> {
}
