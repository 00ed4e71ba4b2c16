// Stand-in for kotlin.jvm.functions.Function3 under another name; a kind of it.
package AppConstants.runtime.functions;

import kotlin.jvm.functions.Function3;

public interface AiDetailResultFragment<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
