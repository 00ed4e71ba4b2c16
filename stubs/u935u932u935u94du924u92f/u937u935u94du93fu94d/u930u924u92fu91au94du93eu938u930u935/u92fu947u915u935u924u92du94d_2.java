// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under another name; a kind of it.
package u935u932u935u94du924u92f.u937u935u94du93fu94d.u930u924u92fu91au94du93eu938u930u935;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class u92fu947u915u935u924u92du94d_2 extends FunctionReferenceImpl {
    public u92fu947u915u935u924u92du94d_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
