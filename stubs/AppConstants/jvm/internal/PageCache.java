// Stand-in for kotlin.jvm.internal.Lambda under another name; a kind of it.
package AppConstants.jvm.internal;

import kotlin.jvm.internal.Lambda;

public abstract class PageCache<R> extends Lambda<R> {
    public PageCache(int arity) {
        super(arity);
    }
}
