// Stand-in for kotlin.jvm.functions.Function2 under another name; a kind of it.
package AppConstants.runtime.callback;

import kotlin.jvm.functions.Function2;

public interface BiCallback<P1, P2, R> extends Function2<P1, P2, R> {
}
