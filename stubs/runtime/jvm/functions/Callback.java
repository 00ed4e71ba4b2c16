// Stand-in for kotlin.jvm.functions.Function0 under another name; a kind of it.
package runtime.jvm.functions;

import kotlin.jvm.functions.Function0;

public interface Callback<R> extends Function0<R> {
}
