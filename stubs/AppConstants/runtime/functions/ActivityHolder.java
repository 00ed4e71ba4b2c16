// Stand-in for kotlin.jvm.functions.Function0 under another name; a kind of it.
package AppConstants.runtime.functions;

import kotlin.jvm.functions.Function0;

public interface ActivityHolder<R> extends Function0<R> {
}
