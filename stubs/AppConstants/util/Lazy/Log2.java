// Stand-in for kotlin.jvm.internal.Lambda under another name; a kind of it.
package AppConstants.util.Lazy;

import kotlin.jvm.internal.Lambda;

public abstract class Log2<R> extends Lambda<R> {
    public Log2(int arity) {
        super(arity);
    }
}
