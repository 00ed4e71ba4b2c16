// Stand-in for kotlin.jvm.internal.Lambda under another name; a kind of it.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935;

import kotlin.jvm.internal.Lambda;

public abstract class u924u92au92fu93eu915u938u915_2<R> extends Lambda<R> {
    public u924u92au92fu93eu915u938u915_2(int arity) {
        super(arity);
    }
}
