// Stand-in for kotlin.jvm.functions.Function1 under another name; a kind of it.
package AppConstants.runtime.functions;

import kotlin.jvm.functions.Function1;

public interface ClickCallback<P1, R> extends Function1<P1, R> {
}
