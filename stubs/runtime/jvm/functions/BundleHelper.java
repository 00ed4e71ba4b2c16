// Stand-in for kotlin.jvm.functions.Function1 under another name; a kind of it.
package runtime.jvm.functions;

import kotlin.jvm.functions.Function1;

public interface BundleHelper<P1, R> extends Function1<P1, R> {
}
